/*
 * A counter widget: a text view shows an integer that is kept between min and max, with plus and
 * minus buttons beside it. number is the only state. The buttons step it by one, and the text
 * watcher re-reads it whenever the text changes. An in-range value is passed to the listener, and
 * an out-of-range attempt shows a toast instead. Call setRange before setInitNumber, because both
 * bounds start at 1.
 */
package com.zentaro.app.views.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.App;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.utils.Utils;

public class NumberPicker extends FrameLayout {
    @InjectView(R.id.number_picker_number_view) TextView numberView;

    @Inject App app;

    /**
     * Because min and max both start at 1, each button only toasts until setRange widens the
     * range.
     */
    private int number = 1;
    private int min = 1;
    private int max = 1;
    private OnNumberChangedListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        init();
    }

    private void init() {
        LojaGuice.inject(this, getContext());
        inflate(getContext(), R.layout.number_picker, this);
        ButterKnife.inject(this, this);

        initView();
        // This first write also passes through the text watcher, but no listener can be set yet
        // during construction.
        updateView();
    }

    private void initView() {
        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An out-of-range value is clamped and written back by updateView, which runs this
                // watcher again with the clamped value, and that second pass notifies the
                // listener. Example: range 1–5, text "9": number becomes 5, the text becomes "5"
                // with a toast, and the re-entry calls onChange(5).
                number = Utils.getInteger(s.toString());
                if (number < min) {
                    number = min;
                    updateView();
                    app.showToast("不能再少了哦~");
                    return;
                } else if (number > max) {
                    number = max;
                    updateView();
                    app.showToast("不能再多了哦~");
                    return;
                }
                if (listener != null) {
                    listener.onChange(number);
                }
            }
        });
    }

    private void updateView() {
        // setText fires the watcher in initView, so every display update is rechecked against the
        // range.
        numberView.setText(number + "");
    }

    /**
     * The value is stored unchecked, but the watcher triggered by updateView clamps it. Example:
     * with range 1–5, setInitNumber(10) ends with number 5 and a toast.
     */
    public void setInitNumber(int number) {
        this.number = number;
        updateView();
    }

    @OnClick(R.id.number_picker_increase_button)
    void onClickIncreaseButton() {
        // At the upper bound the number is left unchanged and only a toast shows. Otherwise it
        // goes up by one and is displayed.
        if (number >= max) {
            app.showToast("不能再多了哦~");
        } else {
            number ++;
            updateView();

            if (listener != null) {
                listener.onChange(number);
            }
        }
    }

    @OnClick(R.id.number_picker_decrease_button)
    void onClickDecreaseButton() {
        if (number <= min) {
            app.showToast("不能再少了哦~");
        } else {
            number--;
            updateView();

            if (listener != null) {
                listener.onChange(number);
            }
        }
    }

    public int getNumber() {
        return number;
    }

    /**
     * Neither number nor the text is touched here. The current value is checked only on the next
     * text change or button press.
     */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        this.listener = listener;
    }

    public interface OnNumberChangedListener {
        public void onChange(int number);
    }
}
