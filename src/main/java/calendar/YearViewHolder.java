/*
 * Holds the single TextView of a year row, which is both the item view and the view YearAdapter
 * writes the year into.
 */
package calendar;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class YearViewHolder extends RecyclerView.ViewHolder {
    public final TextView yearText;

    public YearViewHolder(TextView textView) {
        super(textView);
        this.yearText = textView;
    }
}
