/*
 * An animator listener that acts only in onAnimationStart, where it hides a progress view chosen
 * by kind when the animation it is attached to starts. Kinds 0 to 7 cast target to a view holder
 * class and take that holder's progress view. Any other kind treats target itself as the
 * ProgressBar. The other three callbacks do nothing.
 */
package adapters;

import android.animation.Animator;
import android.view.View;
import android.widget.ProgressBar;

public final class VisibilityOnStartListener implements Animator.AnimatorListener {
	/**
	 * Selects the switch case. A kind that does not match the target's class throws
	 * ClassCastException at start, e.g. kind 6 with a ProgressBar target.
	 */
	public final int kind;
	public final Object context;
	/**
	 * A view holder for kinds 0 to 7, or the progress view itself for any other kind. A null
	 * target is only skipped in the default case; for kinds 0 to 7, reading the field from a null
	 * holder throws.
	 */
	public final Object target;

	public VisibilityOnStartListener(int kind, Object context, Object target) {
		this.kind = kind;
		this.context = context;
		this.target = target;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	// Hides the holder's (or the given) progress view once the animation starts.
	@Override
	public final void onAnimationStart(Animator animator) {
		View progress;
		switch(this.kind) {
			case 0: {
				progress = ((ImageCategoryHolder)this.target).progress;
				// A null progress field is skipped rather than dereferenced; each of the following
				// cases does the same.
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 1: {
				progress = ((SliderItemViewHolder)this.target).progressBar;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 2: {
				progress = ((FullImageViewHolder)this.target).progress;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 3: {
				progress = ((ThumbnailViewHolder)this.target).progress;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 4: {
				progress = ((MediaViewHolder)this.target).progressBar;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 5: {
				progress = ((CategoryViewHolder2)this.target).progressBar;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 6: {
				progress = ((LoadingViewHolder)this.target).progressBar;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			case 7: {
				progress = ((SliderViewHolder)this.target).progress;
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
				return;
			}
			// CategoryAdapter7 passes kind 8 with its row's progress bar, which lands here, so the
			// bar is hidden as soon as the Lottie animation starts.
			default: {
				progress = ((ProgressBar)this.target);
				if(progress == null) {
					return;
				}

				progress.setVisibility(View.GONE);
			}
		}
	}
}
