package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.ui.adapter.CircleAdapter;

class CircleAdapterListener implements CircleAdapter.CircleActionListener {

  final CircleFragment fragment;

  CircleAdapterListener(CircleFragment circleFragment) {
    this.fragment = circleFragment;
  }

  @Override
  public void onAvatarClick(int position) {

  }

  /**
   * commentPosition indexes circleItems. The reply is added and the count raised by one locally,
   * without reloading.
   */
  @Override
  public void onReplyComment(int commentPosition, CircleHomeBean.CircleItem.CircleCommentsBean c) {
    fragment.circleItems.get(commentPosition).getCircleComments().add(c);
    fragment.circleItems.get(commentPosition).setCommentCount(fragment.circleItems.get(commentPosition).getCommentCount()+1);
    fragment.adapter.notifyDataSetChanged();
  }

  @Override
  public void onLike(int position) {
  }

  @Override
  public void onDelete(int position) {
    // The item is removed and the positions after it shift down by one before the full redraw.
    fragment.circleItems.remove(position);
    fragment.adapter.notifyDataSetChanged();

  }


  @Override
  public void onSendComment() {
    // After a comment is sent, the whole list reloads from page 1.
    fragment.page =1;
    fragment.loadCircleList(true);
  }

  /**
   * A comment posted from the list came back: it is the same local update as a reply.
   */
  @Override
  public void onCommentSuccess(int position, CircleHomeBean.CircleItem.CircleCommentsBean comment) {
    onReplyComment(position, comment);
  }

  /**
   * The adapter already showed the server message; the list stays as it is.
   */
  @Override
  public void onCommentFailed(int position) {
  }

  /**
   * Posts were blocked or removed on the server: the list reloads from page 1, as after a comment.
   */
  @Override
  public void onRefresh() {
    onSendComment();
  }
}
