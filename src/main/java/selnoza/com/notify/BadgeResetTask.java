/*
 * Returns the badge to idle. It clears busy so the next animator run highlights again, stops the
 * pulse, clears animations and tint, greys the icon and hides the count label.
 */
package selnoza.com.notify;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class BadgeResetTask implements Runnable {
    final Sniffer holder;
    
    BadgeResetTask(Sniffer sniffer) {
        this.holder = sniffer;
    }

    @Override
    public void run() {
        this.holder.busy = false;
        if (this.holder.pulseAnimator != null) {
            this.holder.pulseAnimator.setRepeatCount(0);
            this.holder.pulseAnimator.end();
        }
        this.holder.icon.clearAnimation();
        this.holder.icon.clearColorFilter();
        this.holder.label.clearAnimation();
        this.holder.icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        this.holder.container.invalidate();
        // INVISIBLE keeps the label's layout space.
        this.holder.label.setVisibility(View.INVISIBLE);
    }
}
