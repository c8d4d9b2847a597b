/*
 * Selection handler for a city entry. invoke copies the entry's city name into textState, sets
 * flagState to false, and then passes the entry to onReset. Both kind branches do the same steps
 * in the same order.
 */
package app.actions5;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import oz.CityList;

import shop.dto.BridavexCheckOutCityListItemResponse;

public final class StateReset implements Function0 {
    public final int kind;
    public final CityList source;
    public final Function1 onReset;
    public final MutableState textState;
    public final MutableState flagState;

    public StateReset(CityList cityList, Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.source = cityList;
        this.onReset = function1;
        this.textState = mutableState;
        this.flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CityList cityList = this.source;
                String str = ((BridavexCheckOutCityListItemResponse) cityList).getCity();
                // A null city becomes an empty string, so textState never gets null from this
                // handler.
                this.textState.setValue(str == null ? "" : str);
                // flagState is reset to false on every selection, whatever its earlier value.
                this.flagState.setValue(Boolean.FALSE);
                // onReset runs last, after both state writes, so a read of textState or flagState
                // inside it sees the new values.
                this.onReset.invoke(cityList);
                return Unit.INSTANCE;
            default:
                CityList cityList2 = this.source;
                String str2 = ((BridavexCheckOutCityListItemResponse) cityList2).getCity();
                this.textState.setValue(str2 == null ? "" : str2);
                this.flagState.setValue(Boolean.FALSE);
                this.onReset.invoke(cityList2);
                return Unit.INSTANCE;
        }
    }
}
