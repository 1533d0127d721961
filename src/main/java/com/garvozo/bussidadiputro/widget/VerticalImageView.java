package com.garvozo.bussidadiputro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn rotated a quarter turn counterclockwise.
 */
public class VerticalImageView extends AppCompatImageView {
    public VerticalImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The result of this call is discarded, so it has no effect.
        Gravity.isVertical(Gravity.TOP);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        // Moving down by the height before a -90 rotation keeps the content inside the view
        // bounds.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height specs are swapped so measuring fits the rotated content, and the
        // measured size is swapped back to match.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
