/*
 * Animates the download badge when it updates. The icon bounces on every run, and the first run
 * while idle replaces that with a tinted scale animation and marks busy. The count label is
 * rewritten with a grow animation when it shows zero or differs from the count.
 */
package selnoza.com.notify;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import selnoza.com.MainActivity;
import selnoza.com.R;

class BounceBadgeAnimator implements Runnable {
    final Sniffer holder;

    BounceBadgeAnimator(Sniffer sniffer) {
        this.holder = sniffer;
    }

    @Override
    public void run() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.holder.context, R.anim.bounce_up);
        this.holder.icon.setVisibility(View.VISIBLE);
        this.holder.icon.setAnimation(loadAnimation);
        loadAnimation.start();
        // The listener is attached after start; BounceEndListener keeps the icon visible when the
        // bounce ends.
        loadAnimation.setAnimationListener(new BounceEndListener(this));
        // busy limits the highlight to once until BadgeResetTask clears it. clearAnimation here
        // also replaces the bounce just attached with the scale animation.
        if (!this.holder.busy) {
            this.holder.busy = true;
            Animation loadAnimation2 = AnimationUtils.loadAnimation(this.holder.context, R.anim.scale);
            if (this.holder.pulseAnimator != null) {
                this.holder.pulseAnimator.setRepeatCount(0);
                this.holder.pulseAnimator.end();
            }
            this.holder.icon.clearAnimation();
            this.holder.icon.clearColorFilter();
            this.holder.icon.setAnimation(loadAnimation2);
            loadAnimation2.start();
            this.holder.icon.setColorFilter(Color.parseColor("#0887f7"), PorterDuff.Mode.SRC_IN);
            this.holder.container.invalidate();
            MainActivity.currentWebView().onPause();
            MainActivity.currentWebView().onResume();
        }
        // The label text must parse as an integer or Integer.valueOf throws. Example: label "2"
        // with count 3 → "3" plus a grow animation; label "0" with count 0 → redone anyway.
        if (Integer.valueOf(this.holder.label.getText().toString()).intValue() == 0 || Integer.valueOf(this.holder.label.getText().toString()).intValue() != this.holder.downloads.getCount()) {
            this.holder.label.setText(new StringBuilder(String.valueOf(this.holder.downloads.getCount())).toString());
            Animation loadAnimation3 = AnimationUtils.loadAnimation(this.holder.context, R.anim.grow_from_bottom);
            this.holder.label.setVisibility(View.VISIBLE);
            this.holder.label.setAnimation(loadAnimation3);
            loadAnimation3.start();
            this.holder.container.invalidate();
        }
    }
}
