// Stand-in for recyclerview-animators' jp.wasabeef.recyclerview.animators.SlideInUpAnimator (not served by a registry):
// added items slide up into place and fade in, removed ones slide down and fade out; moves and changes stay DefaultItemAnimator's.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DefaultItemAnimator here, whereas the library's animator extends its own
 * BaseItemAnimator.
 */
public class SlideInUpAnimator extends DefaultItemAnimator {
    private final Interpolator interpolator;
    private final List<ViewHolder> pendingAdds = new ArrayList<>();
    private final List<ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<ViewHolder> running = new ArrayList<>();

    public SlideInUpAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setTranslationY(holder.itemView.getHeight());
        holder.itemView.setAlpha(0);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(ViewHolder holder) {
        endAnimation(holder);
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        for (ViewHolder holder : pendingRemoves) {
            animate(holder, false);
        }
        // Adds start at the same moment as removals, with no delay. DefaultItemAnimator, and the
        // library after it, hold adds back until removals, moves and changes have run.
        for (ViewHolder holder : pendingAdds) {
            animate(holder, true);
        }
        pendingRemoves.clear();
        pendingAdds.clear();
        super.runPendingAnimations();
    }

    private void animate(final ViewHolder holder, final boolean add) {
        final View view = holder.itemView;
        running.add(holder);
        if (add) {
            dispatchAddStarting(holder);
        } else {
            dispatchRemoveStarting(holder);
        }
        view.animate().translationY(add ? 0 : view.getHeight()).alpha(add ? 1 : 0)
                .setDuration(add ? getAddDuration() : getRemoveDuration()).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        reset(view);
                        running.remove(holder);
                        if (add) {
                            dispatchAddFinished(holder);
                        } else {
                            dispatchRemoveFinished(holder);
                        }
                        if (!isRunning()) {
                            dispatchAnimationsFinished();
                        }
                    }
                }).start();
    }

    private static void reset(View view) {
        view.setTranslationY(0);
        view.setAlpha(1);
    }

    @Override
    public void endAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (pendingAdds.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingRemoves.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        List<ViewHolder> all = new ArrayList<>(pendingAdds);
        all.addAll(pendingRemoves);
        all.addAll(running);
        for (ViewHolder holder : all) {
            endAnimation(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !running.isEmpty() || super.isRunning();
    }
}
