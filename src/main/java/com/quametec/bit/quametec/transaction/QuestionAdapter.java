/*
 * Shows a RecyclerView questionnaire whose first row is a user-type chooser, with four radio
 * buttons and a go button. Every other row is a question card with an image, text, and yes and no
 * buttons. Picking a radio button loads a matching image TypedArray and a question text array
 * chosen by "m_font". It then rebuilds the QuestionItem list and hands it to
 * ItemActionListener.onGroupSelected together with the group and an index from 0 to 3. Card
 * clicks, the yes/no buttons and the go button report adapter positions to the same listener. When
 * registered as an item touch listener, the adapter also turns single taps on any child into
 * onYesAnswer calls.
 */
package com.quametec.bit.quametec.transaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.listener.ItemActionListener;

import me.myatminsoe.mdetect.Rabbit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerView.OnItemTouchListener {

    private Context context;
    private List<QuestionItem> questions;
    private LayoutInflater inflater;
    /**
     * Fed with intercepted touch events; it returns true only when TapListener reports a single
     * tap.
     */
    private GestureDetector gestureDetector;
    private ItemActionListener listener;
    /**
     * typedArray and questionTexts are scratch state shared by binding and the radio callback.
     * They are overwritten on each group pick and consumed by buildQuestions.
     */
    private TypedArray typedArray;
    private String[] questionTexts;
    private SharedPreferences prefs;

    public QuestionAdapter(Context context,
                           List<QuestionItem> questions,
                           ItemActionListener listener) {
        this.context = context;
        this.questions = questions;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        prefs = context.getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        gestureDetector = new GestureDetector(context, new TapListener(this));
    }

    /**
     * Pairs questionTexts[i] with the resource id at index i of typedArray, using -1 where that
     * index holds no resource. It replaces the questions field, so cards bound afterwards read the
     * new list. The array is recycled here, so each caller obtains a fresh TypedArray before
     * calling. Example: three texts and three images give three items, and the adapter then
     * reports four rows.
     */
    public List<QuestionItem> buildQuestions(String[] questionTexts, TypedArray typedArray) {
        questions = new ArrayList<>();

        for (int i = 0; i < questionTexts.length; i++) {
            QuestionItem questionItem = new QuestionItem(
                    questionTexts[i],
                    typedArray.getResourceId(i, -1));
            questions.add(questionItem);
        }

        typedArray.recycle();

        return questions;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the user-type chooser at position 0, so an empty question list still
        // shows that row.
        return questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the chooser (type 0) and every other position is a question card (type 2).
        // onCreateViewHolder and onBindViewHolder switch on these same two values, so a new type
        // needs a case in both.
        if (position == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View userType = inflater.inflate(R.layout.user_type_ques, parent, false);
                viewHolder = new UserTypeViewHolder(userType, listener);
                break;
            case 2:
                View question = inflater.inflate(R.layout.text_view_layout, parent, false);
                viewHolder = new QuestionViewHolder(question, listener);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                UserTypeViewHolder userTypeViewHolder = (UserTypeViewHolder) holder;

                // When "m_font" is true, or unset, the string resources are shown directly. When
                // it is false, each one goes through Rabbit.uni2zg first.
                if (prefs.getBoolean("m_font", true)) {
                    userTypeViewHolder.typeLabel.setText(R.string.tv_user_type_header);
                    userTypeViewHolder.typeOne.setText(R.string.normal_user);
                    userTypeViewHolder.typeTwo.setText(R.string.student_user);
                    userTypeViewHolder.typeThree.setText(R.string.housewife);
                    userTypeViewHolder.typeFour.setText(R.string.employer_or_employee_user);
                } else {
                    userTypeViewHolder.typeLabel.setText(Rabbit.uni2zg(context.getString(R.string.tv_user_type_header)));
                    userTypeViewHolder.typeOne.setText(Rabbit.uni2zg(context.getString(R.string.normal_user)));
                    userTypeViewHolder.typeTwo.setText(Rabbit.uni2zg(context.getString(R.string.student_user)));
                    userTypeViewHolder.typeThree.setText(Rabbit.uni2zg(context.getString(R.string.housewife)));
                    userTypeViewHolder.typeFour.setText(Rabbit.uni2zg(context.getString(R.string.employer_or_employee_user)));
                }

                int radioIndex;

                // If the student button is already checked at bind time, the student question set
                // is rebuilt and reported again with radioIndex 1, using the same arrays as the
                // rb_type_two branch of onCheckedChanged.
                if (userTypeViewHolder.typeTwo.isChecked()) {
                    typedArray = context.getResources().obtainTypedArray(R.array.student_type);
                    if (prefs.getBoolean("m_font", true)) {
                        questionTexts = context.getResources().getStringArray(R.array.uni_first_question_array);
                    } else {
                        questionTexts = context.getResources().getStringArray(R.array.zg_first_question_array);
                    }
                    radioIndex = 1;
                    listener.onGroupSelected(buildQuestions(questionTexts, typedArray), userTypeViewHolder.typeGroup, radioIndex);
                } else {
                    Log.d(context.getPackageName(), "Nothing Here");
                }
                break;
            case 2:
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                // A card at adapter position p shows questions[p - 1] because of the chooser row;
                // for example, position 1 shows the first question.
                questionViewHolder.image.setImageResource(questions.get(position - 1).getImageResource());
                questionViewHolder.questionText.setText(questions.get(position - 1).getQuestion());
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // findChildViewUnder returns null over empty space, so a tap between rows reports nothing.
        View childView = view.findChildViewUnder(event.getX(), event.getY());

        // Because && stops at the first false, the detector only sees events over a child and only
        // when a listener exists. A completed single tap reports onYesAnswer with that child's
        // adapter position.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onYesAnswer(childView, view.getChildAdapterPosition(childView));
        }

        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and child
        // views still get their own clicks. As a result, onTouchEvent below is never invoked.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * One question card. The yes and no buttons go through the weakly held listener, while the
     * card click uses the listener captured by the constructor's lambda.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView questionText;
        Button yesButton, noButton;
        WeakReference<ItemActionListener> listenerRef;
        View colorView;

        QuestionViewHolder(@NonNull View itemView, ItemActionListener listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            questionText = itemView.findViewById(R.id.txt_question);
            image = itemView.findViewById(R.id.iv_array_image);
            noButton = itemView.findViewById(R.id.btn_no);
            yesButton = itemView.findViewById(R.id.btn_yes);
            colorView = itemView.findViewById(R.id.bg_color_view);

            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition is read at click time, so it follows the card after inserts
                // or moves.
                listener.onCardClick(view, getAdapterPosition());
            });

        }


        @Override
        public void onClick(View view) {
            // The buttons are told apart by view id. Both report the whole card's itemView, not
            // the button, along with its adapter position.
            switch (view.getId()) {
                case R.id.btn_no:
                    listenerRef.get().onNoAnswer(itemView, getAdapterPosition());
                    break;
                case R.id.btn_yes:
                    listenerRef.get().onYesAnswer(itemView, getAdapterPosition());
                    break;
            }
        }

    }

    /**
     * The chooser row: a group of four user-type radio buttons and a go button, both forwarding to
     * the weakly held listener.
     */
    private class UserTypeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

        TextView typeLabel;
        RadioGroup typeGroup;
        RadioButton typeOne, typeTwo, typeThree, typeFour;
        Button goButton;
        WeakReference<ItemActionListener> listenerRef;

        UserTypeViewHolder(@NonNull View itemView,
                           ItemActionListener listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            typeLabel = itemView.findViewById(R.id.tv_user_type);

            typeGroup = itemView.findViewById(R.id.radioGroup);
            typeOne = itemView.findViewById(R.id.rb_type_one);
            typeTwo = itemView.findViewById(R.id.rb_type_two);
            typeThree = itemView.findViewById(R.id.rb_type_three);
            typeFour = itemView.findViewById(R.id.rb_type_four);

            goButton = itemView.findViewById(R.id.btn_go_ques_list);

            goButton.setOnClickListener(this);
            typeGroup.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            int radioIndex;
            // A cleared group gives -1, which matches no case, so nothing is reported.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_type_one:
                    typedArray = context.getResources().obtainTypedArray(R.array.worker_type);
                    if (!prefs.getBoolean("m_font", true)) {
                        questionTexts = context.getResources().getStringArray(R.array.zg_fourth_question_array);
                    } else {
                        questionTexts = context.getResources().getStringArray(R.array.uni_fourth_question_array);
                    }
                    radioIndex = 0;
                    // buildQuestions replaces this adapter's list before the listener gets it, so
                    // the listener receives the same list the cards bind from.
                    listenerRef.get().onGroupSelected(
                            buildQuestions(questionTexts, typedArray), radioGroup, radioIndex);
                    break;
                case R.id.rb_type_two:
                    typedArray = context.getResources().obtainTypedArray(R.array.student_type);
                    if (!prefs.getBoolean("m_font", true)) {
                        questionTexts = context.getResources().getStringArray(R.array.zg_first_question_array);
                    } else {
                        questionTexts = context.getResources().getStringArray(R.array.uni_first_question_array);
                    }
                    radioIndex = 1;
                    listenerRef.get().onGroupSelected(
                            buildQuestions(questionTexts, typedArray), radioGroup, radioIndex);
                    break;
                case R.id.rb_type_three:
                    typedArray = context.getResources().obtainTypedArray(R.array.housewife_type);
                    if (!prefs.getBoolean("m_font", true)) {
                        questionTexts = context.getResources().getStringArray(R.array.zg_second_question_array);
                    } else {
                        questionTexts = context.getResources().getStringArray(R.array.uni_second_question_array);
                    }
                    radioIndex = 2;
                    listenerRef.get().onGroupSelected(
                            buildQuestions(questionTexts, typedArray), radioGroup, radioIndex);
                    break;
                case R.id.rb_type_four:
                    typedArray = context.getResources().obtainTypedArray(R.array.worker_type);
                    if (!prefs.getBoolean("m_font", true)) {
                        questionTexts = context.getResources().getStringArray(R.array.zg_third_question_array);
                    } else {
                        questionTexts = context.getResources().getStringArray(R.array.uni_third_question_array);
                    }
                    radioIndex = 3;
                    listenerRef.get().onGroupSelected(
                            buildQuestions(questionTexts, typedArray), radioGroup, radioIndex);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // Only the go button uses this handler. It reports the chooser row's adapter position
            // through onGoClick.
            switch (view.getId()) {
                case R.id.btn_go_ques_list:
                    listenerRef.get().onGoClick(itemView, getAdapterPosition());
                    break;
            }
        }

    }

}
