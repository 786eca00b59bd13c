/*
 * Presents a dialog that lists the income or expense categories in a three-column grid. The
 * constructor stores the caller's icon and name views, reads the preferences and fetches the
 * category DAO. onCreate inflates and binds the layout, then observes the categories of the given
 * type and builds a new CategoryAdapter each time a non-empty list arrives. Taps on items go to a
 * CategoryDialogListener built around this dialog, and the create icon starts NewCateogryActivity
 * for the same type.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.util.FontLoader;
import com.quametec.bit.quametec.new_category.NewCateogryActivity;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class CategoryDialog extends Dialog {

    /**
     * Static, so one value is shared by every dialog instance rather than kept per dialog.
     */
    public static int selectedCategoryId;
    RecyclerView recyclerView;
    TextView titleView;
    public Context context;
    private int incomeOrExpense;
    SharedPreferences preferences;
    private CategoryDao categoryDao;

    ImageView categoryIcon;
    TextView categoryNameView;
    public CategoryDialog(Context context, int incomeOrExpense, ImageView categoryIcon, TextView categoryNameView) {
        super(context);
        this.context = context;
        this.incomeOrExpense = incomeOrExpense;
        this.categoryIcon = categoryIcon;
        this.categoryNameView = categoryNameView;
        preferences = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        categoryDao = QuameTecDB.getInstance(context).getCategoryDao();
    }

    void clickOnCreateIcon(){
        Intent intent = new Intent(context, NewCateogryActivity.class);
        // The key is spelled "incomeOrexpense" with a lowercase e; whoever reads this extra must
        // use the same spelling.
        intent.putExtra("incomeOrexpense",incomeOrExpense);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android throws if a window feature is
        // requested after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.i_dialog);
        // Binding needs the content view to be set first, since it looks up the recycler, the
        // title and the create icon inside it.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // The title is converted by Rabbit.uni2zg only when "m_font" is stored as false. The typeface is
        // applied either way.
        if(!preferences.getBoolean("m_font", true)) titleView.setText(Rabbit.uni2zg(context.getString(R.string.tv_idialog)));
        titleView.setTypeface(FontLoader.typeface);
        // context must be a LifecycleOwner, or this cast throws.
        categoryDao.getCategoryInformationByType(incomeOrExpense).observe((LifecycleOwner) context, categories -> {
            // An empty list leaves any adapter already set in place, so the grid keeps showing the
            // earlier categories, or nothing if none came before.
            if(categories.size() > 0) {
                CategoryAdapter adapter = new CategoryAdapter(context,categories);
                adapter.setListener(new CategoryDialogListener(CategoryDialog.this));
                recyclerView.setAdapter(adapter);
            }
        });
        // A transparent window background lets the layout's own shape show without the default
        // dialog background behind it.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
