/*
 * Keeps one current view in a container, with a set of child views layered above it. A placeholder
 * is shown only while no current view is set. Children added while a current view exists are
 * attached at once. Otherwise they wait until setCurrentView attaches them. The most recently
 * constructed instance is published in the static field.
 */
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class ViewStack {
	public static ViewStack instance;
	private final ViewGroup container;
	private View placeholderView;
	/**
	 * Children are attached in hash iteration order, not insertion order.
	 */
	private Set<View> childViews = new HashSet<>();
	private View currentView;

	ViewStack(ViewGroup container) {
			super();
			this.container = container;
			instance = this;
		}

	private void attachView(View view) {
			// Appending at the end of the child list makes the view draw above everything already
			// in the container.
			this.container.addView(view, this.container.getChildCount());
		}

	private void detachView(View view) {
			this.container.removeView(view);
			this.container.requestLayout();
		}

	public final Context getContext() {
			return this.container.getContext();
		}

	public final void addChild(View view) {
			this.childViews.add(view);
			if(this.currentView != null) {
					this.attachView(view);
				}

		}

	public final void removeChild(View view) {
			this.childViews.remove(view);
			// Detaching happens only while a current view exists, since children are attached only
			// then.
			if(this.currentView != null) {
					this.detachView(view);
				}

		}

	/**
	 * The current view goes in first, so the children stack above it. A new view replaces the
	 * current one. Passing the same view again does nothing.
	 */
	public final void setCurrentView(View view) {
			if(this.currentView != view) {
					if(this.currentView != null) {
							// The old view and all children are removed first, so the new view can
							// go in below the re-attached children.
							this.clearCurrentView(this.currentView);
						}

					this.currentView = view;
					this.container.addView(view);
					Iterator<View> iterator = this.childViews.iterator();

					while(iterator.hasNext()) {
							View child = iterator.next();
							this.attachView(child);
				}

					if(this.placeholderView != null) {
							this.placeholderView.setVisibility(View.INVISIBLE);
						}
				}

		}

	public final void clearCurrentView(View view) {
			// A view that is not current is ignored, so a stale caller cannot remove the one now
			// shown.
			if(this.currentView == view) {
					Iterator<View> iterator = this.childViews.iterator();

					while(iterator.hasNext()) {
							View child = iterator.next();
							this.detachView(child);
						}

					this.container.removeView(view);
					this.currentView = null;
					// The placeholder is visible exactly while there is no current view.
					if(this.placeholderView != null) {
							this.placeholderView.setVisibility(View.VISIBLE);
						}
				}

		}
}
