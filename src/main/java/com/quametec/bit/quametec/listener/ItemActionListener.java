package com.quametec.bit.quametec.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.quametec.bit.quametec.transaction.QuestionItem;

import java.util.List;

/**
 * What a questionnaire card tells its page: the user type chosen (with that type's questions), the
 * go button, a yes or no answer, and a tap on the card.
 */
public interface ItemActionListener {

    void onGroupSelected(List<QuestionItem> questions, RadioGroup group, int userType);

    void onGoClick(View view, int position);

    void onYesAnswer(View view, int position);

    void onNoAnswer(View view, int position);

    void onCardClick(View view, int position);
}
