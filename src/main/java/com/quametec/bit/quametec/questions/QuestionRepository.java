package com.quametec.bit.quametec.questions;

import android.content.Context;

import com.quametec.bit.quametec.api_object.ApiSurvey;
import com.quametec.bit.quametec.api_object.CategoryOrder;
import com.quametec.bit.quametec.api_object.ResponseData;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.network.ApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * Builds the four sets once, and the getters always return those same instances.
 */
class QuestionRepository {
    public Context context;
    private ApiClient apiClient;
    private CategoryDao categoryDao;
    private CategorySet firstSet;
    private CategorySet secondSet;
    private CategorySet thirdSet;
    private CategorySet fourthSet;

    /**
     * Each set gets its own DAO from QuameTecDB.getInstance, yet all four write the one static
     * selectedIds list, so separate instances do not separate their selections.
     */
    QuestionRepository(Context context) {
        this.context = context;
        QuameTecDB db = QuameTecDB.getInstance(context);
        apiClient = ApiClient.init(context);
        categoryDao = db.getCategoryDao();
        firstSet = new FirstCategorySet(context);
        secondSet = new SecondCategorySet(context);
        thirdSet = new ThirdCategorySet(context);
        fourthSet = new FourthCategorySet(context);
    }
    List<CategoryOrder> getCategoryOrders(){
        return categoryDao.getCategoryOrders();
    }
    /**
     * Returns the call without attaching a callback. QuestionViewModel.sendSurvey passes it a
     * CategoryOrderCallback through enqueue.
     */
    Call<ResponseData> sendSurvey(ApiSurvey survey) {
        return apiClient.sendCategoryOrderNumber(survey);
    }

    void updateCategoryOrder(int orderNo, int categoryId) {
        categoryDao.setCategoryOrderNo(orderNo, categoryId);
    }

    CategorySet getFourthSet() {
        return fourthSet;
    }

    CategorySet getSecondSet() {
        return secondSet;
    }

    CategorySet getThirdSet() {
        return thirdSet;
    }

    CategorySet getFirstSet() {
        return firstSet;
    }
}
