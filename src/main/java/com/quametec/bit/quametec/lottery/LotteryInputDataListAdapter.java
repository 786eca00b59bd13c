/*
 * Lists the user's saved lotteries, one row per UserLotteriesData, each split into up to two
 * letters and six digits. The list starts null, so the count is 0 until setUserLotteries stores a
 * list and redraws every row. onBindViewHolder puts a space before the letters plus number, splits
 * the result into single chars and picks the layout by how many pieces come out. Digits go through
 * DigitConverter.toMyanmarDigits before display.
 */
package com.quametec.bit.quametec.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.UserLotteriesData;
import com.quametec.bit.quametec.util.DigitConverter;

import java.util.List;

public class LotteryInputDataListAdapter extends RecyclerView.Adapter<LotteryInputDataListAdapter.ViewHolder> {

    /**
     * Null until setUserLotteries; rows index into it directly.
     */
    private List<UserLotteriesData> userLotteries;
    private Context context;

    LotteryInputDataListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs on it.
        return userLotteries != null ? userLotteries.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // split("") yields one piece per char with no empty leading piece, so the space lands at
        // index 0 and the letters start at 1. Example: A with 123456 gives " A123456", eight
        // pieces; AB with 123456 gives nine.
        int splitLength = (" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("").length;

        // Eight pieces means one letter: the first letter view shows a dash, piece 1 goes to the
        // second letter view and pieces 2 to 7 are the digits.
        if (splitLength == 8) {
            holder.textViewAlphaOne.setText("-");
            holder.textViewAlphaTwo.setText((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[1]);
            holder.tv_num1.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[2]));
            holder.tv_num2.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[3]));
            holder.tv_num3.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[4]));
            holder.tv_num4.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[5]));
            holder.tv_num5.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[6]));
            holder.tv_num6.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[7]));
        } else if (splitLength == 9) {
            // Nine pieces means letters at 1 and 2 and digits at 3 to 8; any other count sets no
            // text and leaves the row's views as they were.
            holder.textViewAlphaOne.setText((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[1]);
            holder.textViewAlphaTwo.setText((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[2]);
            holder.tv_num1.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[3]));
            holder.tv_num2.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[4]));
            holder.tv_num3.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[5]));
            holder.tv_num4.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[6]));
            holder.tv_num5.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[7]));
            holder.tv_num6.setText(DigitConverter.toMyanmarDigits((" " + userLotteries.get(position).getAlphabet() + userLotteries.get(position).getNumber()).split("")[8]));
        }
    }

    void setUserLotteries(List<UserLotteriesData> userLotteries) {
        // Passing null makes the count 0 and empties the list.
        this.userLotteries = userLotteries;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.lottery_input_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewAlphaOne, textViewAlphaTwo, tv_num1, tv_num2, tv_num3, tv_num4, tv_num5, tv_num6;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the eight text fields through
            // LotteryInputDataListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
