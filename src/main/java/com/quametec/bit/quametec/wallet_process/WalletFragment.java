/*
 * Holds the wallet screen's views, each assigned by WalletFragment_ViewBinding. It launches
 * IncomeExpenseActivity when either summary card is clicked. The two click listeners pass the card
 * itself to clickOnCardView, so the view's id decides which entry form opens.
 */
package com.quametec.bit.quametec.wallet_process;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.income_expense_input.IncomeExpenseActivity;

public class WalletFragment extends Fragment {
    RecyclerView recyclerView;
    CardView cv_income;
    CardView cv_expense;
    TextView tv_income;
    TextView tv_expense;
    ImageView iv_income;
    ImageView iv_expense;
    TextView tv_initial_title;
    TextView tv_initial_amount;
    TextView tv_initial_kyat;
    TextView tv_current_title;
    TextView tv_current_amount;
    TextView tv_current_kyat;

    void clickOnCardView(View v){
        // As the home tab's cards: the entry screen for an income (card_id 0) or an expense (1).
        Intent intent = new Intent(getActivity(), IncomeExpenseActivity.class);
        // Only the expense card's id yields 1; the income card, or any other view passed in,
        // yields 0.
        intent.putExtra("card_id", v.getId() == R.id.cv_wallet_expense ? 1 : 0);
        startActivity(intent);
    }
}
