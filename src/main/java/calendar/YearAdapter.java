/*
 * Adapts a calendar model to a list of year rows. The item count comes from the model's state, and
 * each position is an offset from the start year. Each row's text and accessibility description
 * are set from that year. Rows are single TextViews inflated from a layout and held by
 * YearViewHolder.
 */
package calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.input.DispatcherProvider;

import com.telmetec.R;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter {

    public final CalendarModel model;

    public YearAdapter(CalendarModel calendarModel) {
        this.model = calendarModel;
    }

    @Override
    public final int getItemCount() {
        return this.model.state.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        YearViewHolder yearViewHolder = (YearViewHolder) viewHolder;
        CalendarModel calendarModel = this.model;
        // Position 0 is the start year, so with a start year S, position 5 shows S + 5.
        int i10 = calendarModel.state.start.year + i2;
        // Uses the default locale, so the digits follow the device's locale settings.
        String string = String.format(Locale.getDefault(), "%d", Integer.valueOf(i10));
        TextView textView = yearViewHolder.yearText;
        textView.setText(string);
        Context context = textView.getContext();
        Calendar calendarB = FavoritesNumberFlow.today();
        // get(1) reads Calendar.YEAR. When it matches the row's year, the current-year description
        // is used; otherwise the plain navigate description is used. Both are filled with the
        // year.
        textView.setContentDescription(calendarB.get(1) == i10 ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(i10)) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(i10)));
        DispatcherProvider dispatcherProvider = calendarModel.provider;
        Calendar calendarB2 = FavoritesNumberFlow.today();
        if (calendarB2.get(1) == i10) {
            Object obj = dispatcherProvider.current;
        } else {
            Object obj2 = dispatcherProvider.regular;
        }
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // The layout root must be a TextView because it is cast directly. attachToRoot is false
        // because RecyclerView attaches item views itself.
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }
}
