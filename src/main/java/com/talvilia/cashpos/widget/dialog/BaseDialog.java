package com.talvilia.cashpos.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.databinding.DialogBaseLayoutBinding;

/**
 * A message dialog with an optional title, a cancel and a confirm button, made through Builder.
 * A button's listener method gets the text typed into the dialog ("" when there is none) and
 * returns true to keep the dialog open, false to close it.
 */
public class BaseDialog extends Dialog {

    public interface OnActionListener {
        boolean onConfirm(String msg);

        boolean onCancel(String msg);
    }

    private final DialogBaseLayoutBinding mBinding;
    private OnActionListener mListener;

    private BaseDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.CustomDialog);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_base_layout, null, false);
        setContentView(mBinding.getRoot());
        setCancelable(builder.cancelable);
        mListener = builder.listener;

        mBinding.tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        mBinding.tvTitle.setText(builder.title);
        mBinding.tvContent.setText(builder.content);
        // The input only shows for a dialog that asks for text.
        mBinding.inputEdit.setVisibility(builder.inputHint == null ? View.GONE : View.VISIBLE);
        mBinding.inputEdit.setHint(builder.inputHint);
        mBinding.lsContent.setVisibility(View.GONE);
        // Without a cancel text there is only the confirm button.
        mBinding.tvCancel.setVisibility(builder.cancelText == null ? View.GONE : View.VISIBLE);
        if (builder.cancelText != null) {
            mBinding.tvCancel.setText(builder.cancelText);
        }
        if (builder.confirmText != null) {
            mBinding.tvConfirm.setText(builder.confirmText);
        }
        mBinding.tvCancel.setOnClickListener(v -> {
            boolean keep = mListener != null && mListener.onCancel(getInput());
            if (!keep) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            boolean keep = mListener != null && mListener.onConfirm(getInput());
            if (!keep) {
                dismiss();
            }
        });
    }

    private String getInput() {
        return mBinding.inputEdit.getText() == null ? "" : mBinding.inputEdit.getText().toString().trim();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String cancelText = "取消";
        private String confirmText = "确定";
        private String inputHint;
        private boolean cancelable = false;
        private OnActionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * null leaves out the cancel button.
         */
        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder inputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onActionListener(OnActionListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog build() {
            return new BaseDialog(context, this);
        }
    }
}
