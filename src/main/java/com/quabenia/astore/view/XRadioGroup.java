package com.quabenia.astore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit inside nested layouts (e.g. one row LinearLayout per
 * choice). Checking one button unchecks the others, and the listener gets the checked id.
 */
public class XRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Set while this group unchecks the previous button, so that change is not treated as a
     * user choice.
     */
    private boolean protectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                setCheckedStateForView(checkedId, false);
            }
            setCheckedId(buttonView.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Inflation adds a row only after its own children, so the whole subtree is here now.
        registerRadioButtons(child);
        super.addView(child, index, params);
    }

    private void registerRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            if (button.isChecked()) {
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                checkedId = button.getId();
            }
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                registerRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(XRadioGroup group, int checkedId);

    }
}
