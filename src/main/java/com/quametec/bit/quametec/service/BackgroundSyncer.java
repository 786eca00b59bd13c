/*
 * Uploads locally kept wallet and budget changes to the server in the background. startSync
 * launches two AsyncTasks, and each builds its own DataSyncer and calls its steps in a fixed
 * order, stopping at the first step that returns 0 or throws IOException. Each task returns 0 for
 * failure or 1 for success, and onPostExecute only logs that result.
 */
package com.quametec.bit.quametec.service;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

public class BackgroundSyncer {
    private Application application;

    public BackgroundSyncer(Application application) {
        this.application = application;
    }

    /**
     * Both tasks go through AsyncTask.execute, which on current Android runs tasks one at a time,
     * so the wallet sync is started first and the budget sync follows it; this must be called from
     * the main thread.
     */
    public void startSync() {
        new WalletSyncTask(application).execute();
        new BudgetSyncTask(application).execute();
    }

    /**
     * Deletes removed budgets on the server, then uploads budgets; any non-zero step result counts
     * as success.
     */
    private static class BudgetSyncTask extends AsyncTask<Void, Void, Integer> {
        private String logTag = BudgetSyncTask.class.getSimpleName();
        private int result;
        Application application;

        BudgetSyncTask(Application application) {
            this.application = application;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            DataSyncer dataSyncer = new DataSyncer(application);
            try {
                result = dataSyncer.deleteBudget();
                // A failed delete stops the task before the upload is tried.
                if (result == 0) {   // deleting budget fail
                    Log.e(logTag, "sending deleted fragment_budget fail");
                    return 0;
                }
                Log.e(logTag, "sending deleted fragment_budget success");

                result = dataSyncer.uploadBudget();
                if (result == 0) {
                    Log.e(logTag, "sending fragment_budget fail");
                    return 0;
                }
                Log.e(logTag, "sending fragment_budget success");

            } catch (IOException e) {
                // Any IOException from either step turns into result 0.
                e.printStackTrace();
                return 0;
            }
            return 1;
        }

        /**
         * Runs on the main thread with the value from doInBackground and only logs it.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 0) {
                Log.e(logTag, "Fail in Background Budget sending");
            } else if (integer == 1) {
                Log.e(logTag, "Success in Background Budget sending");
            }
        }
    }

    /**
     * Pushes wallet data in three phases. It first inserts new items (wallet, categories, incomes,
     * expenses), then sends updates (wallet, categories, incomes, expenses), then deletions
     * (incomes, expenses, categories). Categories are sent before incomes and expenses on insert
     * and after them on delete.
     */
    private static class WalletSyncTask extends AsyncTask<Void, Void, Integer> {
        private String logTag = WalletSyncTask.class.getSimpleName();
        private int result;
        Application application;

        WalletSyncTask(Application application) {
            this.application = application;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            DataSyncer dataSyncer = new DataSyncer(application);
            try {
                result = dataSyncer.createWallet();
                // createWallet gives a three-way result: 0 stops with failure, 1 goes on to the
                // later steps, and any other value skips every later step.
                if (result == 0) {  // creating wallet fail
                    Log.e(logTag, "sending wallet fail");
                    return 0;
                } else if (result == 1) { // creating wallet success
                    Log.e(logTag, "sending wallet success");
                } else {
                    // For example a createWallet result of 2 makes the task report success without
                    // sending categories, incomes, expenses, updates or deletions.
                    return 1;
                }

                // From here each step is checked the same way: the first 0 ends the task with 0,
                // and steps already sent stay sent, so a later run repeats from the wallet step.
                result = dataSyncer.uploadNewCategories();
                if (result == 0) {   // inserting categories fail
                    Log.e(logTag, "sending category fail");
                    return 0;
                }
                Log.e(logTag, "sending category success");

                result = dataSyncer.uploadNewIncomes();
                if (result == 0) {   // inserting incomes fail
                    Log.e(logTag, "sending income fail");
                    return 0;
                }
                Log.e(logTag, "sending income success");

                result = dataSyncer.uploadNewExpenses();
                if (result == 0) {   // inserting expenses fail
                    Log.e(logTag, "sending expense fail");
                    return 0;
                }
                Log.e(logTag, "sending expense success");

                result = dataSyncer.updateWallet();
                if (result == 0) {   // updating wallet fail
                    Log.e(logTag, "sending update wallet fail");
                    return 0;
                }
                Log.e(logTag, "sending update wallet success");


                result = dataSyncer.updateCategories();
                if (result == 0) {   // updating categories fail
                    Log.e(logTag, "sending update category fail");
                    return 0;
                }
                Log.e(logTag, "sending update category success");

                result = dataSyncer.updateIncomes();
                if (result == 0) {   // updating incomes fail
                    Log.e(logTag, "sending update income fail");
                    return 0;
                }
                Log.e(logTag, "sending update income success");

                result = dataSyncer.updateExpenses();
                if (result == 0) {   // updating expenses fail
                    Log.e(logTag, "sending update expense fail");
                    return 0;
                }
                Log.e(logTag, "sending update expense success");

                result = dataSyncer.deleteIncomes();
                if (result == 0) {   // deleting incomes fail
                    Log.e(logTag, "sending deleted income fail");
                    return 0;
                }
                Log.e(logTag, "sending deleted income success");

                result = dataSyncer.deleteExpenses();
                if (result == 0) {   // deleting expenses fail
                    Log.e(logTag, "sending deleted expense fail");
                    return 0;
                }
                Log.e(logTag, "sending deleted expense success");

                result = dataSyncer.deleteCategories();
                if (result == 0) {   // deleting categories fail
                    Log.e(logTag, "sending deleted category fail");
                    return 0;
                }
                Log.e(logTag, "sending deleted category success");

            } catch (IOException e) {
                Log.e(logTag, "fail in sending background exception");
                e.printStackTrace();
                return 0;
            }
            return 1;
        }

        /**
         * Called on the main thread with doInBackground's value and only logs it.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 0) {
                Log.e(logTag, "Fail in Background sending");
            } else if (integer == 1) {
                Log.e(logTag, "Success in Background sending");
            }
        }
    }
}
