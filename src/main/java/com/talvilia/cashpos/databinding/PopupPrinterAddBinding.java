/*
 * Holds typed references to the 40 id views of the popup_printer_add layout: five EditText inputs,
 * seven RelativeLayout containers, one LinearLayout and 27 TextViews. The protected constructor
 * only assigns them, leaving the subclass to pick which view fills each parameter. Static inflate
 * and bind factories resolve the layout by R.layout.popup_printer_add through ViewDataBinding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones that take it.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupPrinterAddBinding extends ViewDataBinding {
    /**
     * IP1 to IP4 are four separate inputs for ids IP_1 to IP_4; the binding keeps no combined
     * text, so anything reading them must collect each field itself.
     */
    @NonNull
    public final EditText IP1;

    @NonNull
    public final EditText IP2;

    @NonNull
    public final EditText IP3;

    @NonNull
    public final EditText IP4;

    @NonNull
    public final RelativeLayout firstBrandLine;

    /**
     * Declared as RelativeLayout, so only View and ViewGroup methods are available on it without a
     * cast.
     */
    @NonNull
    public final RelativeLayout printerAddBackIv;

    /**
     * The only LinearLayout among the references.
     */
    @NonNull
    public final LinearLayout printerAddBottom;

    @NonNull
    public final TextView printerAddNextBtn;

    @NonNull
    public final TextView printerAddTestBtn;

    @NonNull
    public final RelativeLayout printerAddTop;

    @NonNull
    public final RelativeLayout printerAddTopClose;

    @NonNull
    public final TextView printerAddUsbDeviceId;

    @NonNull
    public final TextView printerAddUsbTitle;

    @NonNull
    public final TextView printerAibaoBrandTv;

    @NonNull
    public final TextView printerAojiaBrandTv;

    @NonNull
    public final TextView printerBrandTitleTv;

    @NonNull
    public final TextView printerDeliBrandTv;

    @NonNull
    public final TextView printerGbBrandTv;

    @NonNull
    public final TextView printerHsBrandTv;

    @NonNull
    public final TextView printerHyBrandTv;

    @NonNull
    public final RelativeLayout printerIpInputLayout;

    @NonNull
    public final TextView printerIpTv;

    @NonNull
    public final TextView printerMhtBrandTv;

    /**
     * printerNameEdt is the fifth and last EditText; every other text view held here is a plain
     * TextView.
     */
    @NonNull
    public final EditText printerNameEdt;

    @NonNull
    public final TextView printerNameTv;

    /**
     * The three paper width choices are plain TextViews, and the binding holds no selected width.
     */
    @NonNull
    public final TextView printerPaperWidth4030;

    @NonNull
    public final TextView printerPaperWidth58;

    @NonNull
    public final TextView printerPaperWidth80;

    @NonNull
    public final TextView printerPaperWidthTv;

    @NonNull
    public final TextView printerRdBrandTv;

    @NonNull
    public final TextView printerSprtBrandTv;

    @NonNull
    public final TextView printerTypeLabel;

    @NonNull
    public final TextView printerTypeSmallTicket;

    @NonNull
    public final TextView printerTypeTv;

    @NonNull
    public final TextView printerXbyBrandTv;

    @NonNull
    public final TextView printerXyBrandTv;

    @NonNull
    public final TextView printerZjBrandTv;

    @NonNull
    public final TextView printerZqBrandTv;

    @NonNull
    public final RelativeLayout secondBrandLine;

    @NonNull
    public final RelativeLayout thirdBrandLine;

    /**
     * Many parameters share the type TextView, so passing two of them in swapped order still
     * compiles and wires the wrong view to a field. The order here is the order the subclass must
     * follow.
     */
    protected PopupPrinterAddBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, EditText IP1, EditText IP2, EditText IP3, EditText IP4,
            RelativeLayout firstBrandLine, RelativeLayout printerAddBackIv,
            LinearLayout printerAddBottom, TextView printerAddNextBtn, TextView printerAddTestBtn,
            RelativeLayout printerAddTop, RelativeLayout printerAddTopClose,
            TextView printerAddUsbDeviceId, TextView printerAddUsbTitle,
            TextView printerAibaoBrandTv, TextView printerAojiaBrandTv, TextView printerBrandTitleTv,
            TextView printerDeliBrandTv, TextView printerGbBrandTv, TextView printerHsBrandTv,
            TextView printerHyBrandTv, RelativeLayout printerIpInputLayout,
            TextView printerIpTv, TextView printerMhtBrandTv, EditText printerNameEdt,
            TextView printerNameTv, TextView printerPaperWidth4030, TextView printerPaperWidth58,
            TextView printerPaperWidth80, TextView printerPaperWidthTv,
            TextView printerRdBrandTv, TextView printerSprtBrandTv, TextView printerTypeLabel,
            TextView printerTypeSmallTicket, TextView printerTypeTv, TextView printerXbyBrandTv,
            TextView printerXyBrandTv, TextView printerZjBrandTv, TextView printerZqBrandTv,
            RelativeLayout secondBrandLine, RelativeLayout thirdBrandLine) {
        // _localFieldCount is handed to ViewDataBinding unchanged before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.IP1 = IP1;
        this.IP2 = IP2;
        this.IP3 = IP3;
        this.IP4 = IP4;
        this.firstBrandLine = firstBrandLine;
        this.printerAddBackIv = printerAddBackIv;
        this.printerAddBottom = printerAddBottom;
        this.printerAddNextBtn = printerAddNextBtn;
        this.printerAddTestBtn = printerAddTestBtn;
        this.printerAddTop = printerAddTop;
        this.printerAddTopClose = printerAddTopClose;
        this.printerAddUsbDeviceId = printerAddUsbDeviceId;
        this.printerAddUsbTitle = printerAddUsbTitle;
        this.printerAibaoBrandTv = printerAibaoBrandTv;
        this.printerAojiaBrandTv = printerAojiaBrandTv;
        this.printerBrandTitleTv = printerBrandTitleTv;
        this.printerDeliBrandTv = printerDeliBrandTv;
        this.printerGbBrandTv = printerGbBrandTv;
        this.printerHsBrandTv = printerHsBrandTv;
        this.printerHyBrandTv = printerHyBrandTv;
        this.printerIpInputLayout = printerIpInputLayout;
        this.printerIpTv = printerIpTv;
        this.printerMhtBrandTv = printerMhtBrandTv;
        this.printerNameEdt = printerNameEdt;
        this.printerNameTv = printerNameTv;
        this.printerPaperWidth4030 = printerPaperWidth4030;
        this.printerPaperWidth58 = printerPaperWidth58;
        this.printerPaperWidth80 = printerPaperWidth80;
        this.printerPaperWidthTv = printerPaperWidthTv;
        this.printerRdBrandTv = printerRdBrandTv;
        this.printerSprtBrandTv = printerSprtBrandTv;
        this.printerTypeLabel = printerTypeLabel;
        this.printerTypeSmallTicket = printerTypeSmallTicket;
        this.printerTypeTv = printerTypeTv;
        this.printerXbyBrandTv = printerXbyBrandTv;
        this.printerXyBrandTv = printerXyBrandTv;
        this.printerZjBrandTv = printerZjBrandTv;
        this.printerZqBrandTv = printerZqBrandTv;
        this.secondBrandLine = secondBrandLine;
        this.thirdBrandLine = thirdBrandLine;
    }

    @NonNull
    public static PopupPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true and root is non-null,
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or at the two-argument variant, both naming
        // R.layout.popup_printer_add; inflateInternal returns the binding for that layout.
        return ViewDataBinding.<PopupPrinterAddBinding>inflateInternal(inflater, R.layout.popup_printer_add, root, attachToRoot, component);
    }

    @NonNull
    public static PopupPrinterAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the view comes back detached, and its root layout parameters are
        // not resolved against a parent.
        return ViewDataBinding.<PopupPrinterAddBinding>inflateInternal(inflater, R.layout.popup_printer_add, null, false, component);
    }

    @NonNull
    public static PopupPrinterAddBinding bind(@NonNull View view) {
        // Uses the default component, then the deprecated bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPrinterAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a popup_printer_add layout, since that
        // layout id selects the binding.
        return (PopupPrinterAddBinding)bind(component, view, R.layout.popup_printer_add);
    }
}
