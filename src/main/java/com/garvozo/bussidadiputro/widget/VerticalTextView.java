/*
 * TextView drawn at a quarter turn: measuring swaps the width and height specs and the result, and
 * drawing rotates the canvas before painting the text layout. Bottom vertical gravity from the
 * attributes is replaced by top gravity, and the text then reads top to bottom, turned clockwise.
 * Any other gravity makes it read bottom to top.
 */
package com.garvozo.bussidadiputro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean rotated;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int gravity = getGravity();

        // Example: BOTTOM|CENTER_HORIZONTAL becomes TOP|CENTER_HORIZONTAL with rotated false,
        // while CENTER leaves the gravity as it is and sets rotated true.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            rotated = false;
        } else {
            rotated = true;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final TextPaint textPaint = getPaint();
        // The paint color and drawable state are refreshed on each draw so state-based text colors
        // still apply, because the layout is drawn directly instead of through super.onDraw.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (rotated) {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        } else {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        }

        // After rotation, the compound left padding and extended top padding offset the text
        // inside the turned frame.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        getLayout().draw(canvas);
        canvas.restore();
    }
}
