/*
 * A text view that reports a touch as consumed only when it lands on a clickable link span, so
 * taps elsewhere reach the parent. onTouchEvent clears linkClicked and lets the superclass hand
 * the event to the shared LocalLinkMovementMethod. That method sets linkClicked when it finds a
 * span under the finger. With consumeClickEvents off, the superclass result is returned instead.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 只在点击链接时消费触摸事件的 TextView
 *
 */
public class TextViewFixTouchConsume extends AppCompatTextView{
    //判断是否属于点击链接
    boolean linkClicked;
    //消费点击事件
    boolean consumeClickEvents = true;

    public TextViewFixTouchConsume(Context context) {
        super(context);
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    //消费模式下只返回是否点中了链接
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The flag must be cleared before super runs, because the movement method sets it during
        // that call. A stale true would swallow a tap that missed every link.
        linkClicked = false;
        boolean res = super.onTouchEvent(event);
        return consumeClickEvents ? linkClicked : res;
    }



    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        static LocalLinkMovementMethod instance;

        /**
         * One lazily created instance is shared by every view that uses it.
         */
        public static LocalLinkMovementMethod getInstance()
        {
            if (instance == null)
                instance = new LocalLinkMovementMethod();

            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event)
        {
            int actionType = event.getAction();
            if (actionType == MotionEvent.ACTION_UP || actionType == MotionEvent.ACTION_DOWN)
            {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns touch coordinates into layout coordinates by removing padding and adding
                // scroll. A tap at x 50 with 10 of left padding and 20 scrolled maps to 60.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // When several spans cover the offset, only the first one returned is used.
                ClickableSpan[] link = buffer.getSpans(off, off,
                        ClickableSpan.class);

                if (link.length != 0)
                {

                    if (actionType == MotionEvent.ACTION_UP)
                    {
                        link[0].onClick(widget);
                    }
                    else if (actionType == MotionEvent.ACTION_DOWN)
                    {
                        // On down, the link's range is selected as pressed feedback; the click
                        // itself fires on up.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    if (widget instanceof TextViewFixTouchConsume)
                    {

                        ((TextViewFixTouchConsume) widget).linkClicked = true;

                    }
                    return true;
                }
                else
                {
                    // With no link, the selection is cleared and Touch still handles scrolling.
                    // False is returned, so the view does not claim the tap.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }
            // Move events and other actions go straight to Touch for scrolling.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}
