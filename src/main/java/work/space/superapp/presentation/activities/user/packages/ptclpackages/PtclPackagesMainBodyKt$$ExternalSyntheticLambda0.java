package work.space.superapp.presentation.activities.user.packages.ptclpackages;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import o.TextFieldCoreModifierKt;
import o.TextFieldSelectionStateInputType;
import o.TextFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5;
import o.transformInput;

public final class PtclPackagesMainBodyKt$$ExternalSyntheticLambda0 implements Function1 {
    public final List f$0;
    public final TextFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5 f$1;
    public final List f$2;
    public final Lazy f$3;
    public final transformInput f$4;
    public final TextFieldSelectionStateInputType f$5;
    public final List f$6;
    public final String f$7;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TextFieldCoreModifierKt.$r8$lambda$TsWwscf60KfZuqUmCzos_PAdWjs(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (LazyListScope) obj);
    }

    public PtclPackagesMainBodyKt$$ExternalSyntheticLambda0(List list, TextFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5 textFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5, List list2, Lazy lazy, transformInput transforminput, TextFieldSelectionStateInputType textFieldSelectionStateInputType, List list3, String str) {
        this.f$0 = list;
        this.f$1 = textFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5;
        this.f$2 = list2;
        this.f$3 = lazy;
        this.f$4 = transforminput;
        this.f$5 = textFieldSelectionStateInputType;
        this.f$6 = list3;
        this.f$7 = str;
    }
}
