/*
 * Drives swipe and drag on a RecyclerView by moving only the foreground view of each row, so
 * whatever sits behind it stays in place and shows through. Drag and swipe directions come from
 * the constructor, and a finished swipe is passed to the listener with the row's adapter position.
 * Every holder it receives must be a CartAdapter.ViewHolder, because each selection, drawing and
 * clearing hook casts to that type.
 */
package com.solrivik.app.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.RelativeLayout;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

  private RecyclerItemTouchHelperListener listener;

  public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
    super(dragDirs, swipeDirs);
    this.listener = listener;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Every move is reported as accepted without changing the adapter.
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row's data was already
    // removed, and the listener receives that value as is.
    listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
  }



  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // ItemTouchHelper passes null here when a swipe or drag ends, so only a newly selected row is
    // handled.
    if (viewHolder != null) {
      RelativeLayout foregroundView = ((CartAdapter.ViewHolder) viewHolder).viewForeground;

      getDefaultUIUtil().onSelected(foregroundView);
    }
  }

  @Override
  public int convertToAbsoluteDirection(int flags, int layoutDirection) {
    return super.convertToAbsoluteDirection(flags, layoutDirection);
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    RelativeLayout foregroundView = ((CartAdapter.ViewHolder) viewHolder).viewForeground;
    // The default drawing translates the foreground by dX and dY instead of the whole item view.
    getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
  }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout foregroundView = ((CartAdapter.ViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RelativeLayout foregroundView = ((CartAdapter.ViewHolder) viewHolder).viewForeground;
        // Resets the foreground's translation once the swipe or drag ends or is cancelled.
        getDefaultUIUtil().clearView(foregroundView);
    }

    public interface RecyclerItemTouchHelperListener {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
  }
}
