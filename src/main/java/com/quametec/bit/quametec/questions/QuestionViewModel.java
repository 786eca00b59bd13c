/*
 * Gives the question screens one entry point for four category groups and for the survey upload.
 * The constructor builds a QuestionRepository and keeps its four CategorySet instances. Each group
 * is driven by fillXPrimary, then fillXSecondary, then getXCategories. Because every set writes
 * the same static selectedIds list, one group's sequence must finish before another starts.
 * Category-order reads and writes and the survey upload pass straight through to the repository.
 */
package com.quametec.bit.quametec.questions;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.quametec.bit.quametec.api_object.ApiSurvey;
import com.quametec.bit.quametec.api_object.CategoryOrder;
import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.entity.Category;

import java.util.List;

import retrofit2.Call;

public class QuestionViewModel extends AndroidViewModel {
    /**
     * Log tag that CategoryOrderCallback also uses for its messages.
     */
    String tag = QuestionViewModel.class.getSimpleName();
    private QuestionRepository repository;
    private CategorySet firstSet;
    private CategorySet secondSet;
    private CategorySet thirdSet;
    private CategorySet fourthSet;
    /**
     * The Application given to the constructor; CategoryOrderCallback hands it to the token
     * refresher.
     */
    public Context context;

    public QuestionViewModel(Application app) {
        super(app);
        context = app;
        repository = new QuestionRepository(app);
        firstSet = repository.getFirstSet();
        secondSet = repository.getSecondSet();
        thirdSet = repository.getThirdSet();
        fourthSet = repository.getFourthSet();
    }

    /**
     * Writes straight through to the DAO on the caller's thread; nothing here moves the work to
     * another thread.
     */
    void updateCategoryOrder(int orderNo, int categoryId) {
        repository.updateCategoryOrder(orderNo, categoryId);
    }

    /**
     * Returns at once, because the upload runs through enqueue. Its outcome is only logged in
     * CategoryOrderCallback, or it triggers a token refresh there.
     */
    void sendSurvey(ApiSurvey survey) {
        Call<ResponseData> call = repository.sendSurvey(survey);
        call.enqueue(new CategoryOrderCallback(this));
    }

    void fillFourthPrimary(boolean isFemale) {
        fourthSet.fillPrimary(isFemale);
    }

    void fillFourthSecondary(boolean isSingle) {
        fourthSet.fillSecondary(isSingle);
    }

    List<CategoryOrder> getCategoryOrders() {
        return repository.getCategoryOrders();
    }

    /**
     * The flag reaches buildCategories, where true takes the keepsFamily branch.
     */
    List<Category> getFourthCategories(boolean keepsFamily) {
        return fourthSet.buildCategories(keepsFamily);
    }


    void fillSecondPrimary(boolean isFemale) {
        secondSet.fillPrimary(isFemale);
    }

    void fillSecondSecondary(boolean isSingle) {
        secondSet.fillSecondary(isSingle);
    }

    /**
     * Builds from whatever selectedIds holds, so fillSecondPrimary must run first to clear another
     * group's ids.
     */
    List<Category> getSecondCategories(boolean keepsFamily) {
        return secondSet.buildCategories(keepsFamily);
    }


    void fillThirdPrimary(boolean isFemale) {
        thirdSet.fillPrimary(isFemale);
    }

    void fillThirdSecondary(boolean isSingle) {
        thirdSet.fillSecondary(isSingle);
    }

    List<Category> getThirdCategories(boolean keepsFamily) {
        return thirdSet.buildCategories(keepsFamily);
    }


    void fillFirstPrimary(boolean isFemale) {
        firstSet.fillPrimary(isFemale);
    }

    void fillFirstSecondary(boolean isSingle) {
        firstSet.fillSecondary(isSingle);
    }

    /**
     * The flag reaches buildCategories as keepsFamily, so true adds 40, 49 and 19.
     */
    List<Category> getFirstCategories(boolean keepsFamily) {
        return firstSet.buildCategories(keepsFamily);


    }

}
