/*
 * Binds comments as parent rows and their replies as child rows of an
 * ExpandableRecyclerViewAdapter set to vertical expansion, with the base class calling the create
 * and bind hooks. A parent bind rewires ConstraintLayout constraints around a view-more label,
 * depending on the comment's remainingItem. A child bind colours the reply author's name. Reply
 * and view-more taps are passed to the CommentItemClickListener with the comment id and the
 * holder's adapter position, while taps on the rows themselves do nothing.
 */
package com.melnevex.slothnews.ui.comment.adapter

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.model.Comment
import com.melnevex.slothnews.data.model.ReplyComment
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.DateTimeUtil
import com.melnevex.slothnews.util.ViewUtil

import kotlinx.android.synthetic.main.comment_item_layout.view.*
import kotlinx.android.synthetic.main.reply_comment_item_layout.view.*

class CommentExpandableAdapter(parents : ArrayList<Comment>,
                               listener : CommentItemClickListener
): ExpandableRecyclerViewAdapter<ReplyComment, Comment, CommentExpandableAdapter.PViewHolder, CommentExpandableAdapter.CViewHolder>(parents, ExpandableRecyclerViewAdapter.ExpandingDirection.VERTICAL){

    // Called with ?., so if it were null the taps would be dropped instead of failing.
    private val mListener : CommentItemClickListener? = listener

    // Neither holder adds anything to its base class; they exist to give the adapter concrete type
    // parameters.
    class PViewHolder(v: View) : ExpandableRecyclerViewAdapter.ExpandableViewHolder(v)
    class CViewHolder(v: View) : ExpandableRecyclerViewAdapter.ExpandedViewHolder(v)

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.comment_item_layout, parent, false)
        return PViewHolder(view)
    }

    override fun onBindParentViewHolder(parentViewHolder: PViewHolder, expandableType: Comment, position: Int) {
        expandableType.run{
            // The label shows only when remainingItem is above zero (2 gives VISIBLE, 0 gives
            // GONE), and the constraint branch below must match that choice.
            parentViewHolder.itemView.tvViewmore.visibility = if(remainingItem > 0) View.VISIBLE else View.GONE

            ButtonUtil.handleClickListener(parentViewHolder.itemView.replyTv) {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // gives the holder's position at that moment.
                mListener?.onReplyItemClick(expandableType.createdBy!!, expandableType.id, parentViewHolder.bindingAdapterPosition)
            }

            // With the label shown, the chain runs commentTimeTv, then tvViewmore, then
            // replyRecycler. Otherwise replyRecycler sits straight below commentTimeTv and skips
            // the GONE label. Both branches set both constraints because a recycled holder keeps
            // whatever it was given last.
            if(remainingItem > 0){
                (parentViewHolder.itemView.commentTimeTv.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
                        parentViewHolder.itemView.tvViewmore.id
                // Changing layoutParams in place does not lay the view out again, so requestLayout
                // follows each change.
                parentViewHolder.itemView.commentTimeTv.requestLayout()

                (parentViewHolder.itemView.replyRecycler.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        parentViewHolder.itemView.tvViewmore.id
                parentViewHolder.itemView.replyRecycler.requestLayout()

                ButtonUtil.handleClickListener(parentViewHolder.itemView.tvViewmore){
                    // The comment id tells the listener which thread's further replies to load.
                    mListener?.onLoadMoreReply(expandableType.id, parentViewHolder.bindingAdapterPosition)
                }
            }else{
                (parentViewHolder.itemView.commentTimeTv.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
                        parentViewHolder.itemView.replyRecycler.id
                parentViewHolder.itemView.commentTimeTv.requestLayout()

                (parentViewHolder.itemView.replyRecycler.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        parentViewHolder.itemView.commentTimeTv.id
                parentViewHolder.itemView.replyRecycler.requestLayout()

                // Passes an empty action for tvViewmore, which is hidden in this branch.
                ButtonUtil.handleClickListener(parentViewHolder.itemView.tvViewmore){}
            }

            // replyRecycler gets the margin_15dp top offset only when expandingItems is non-empty.
            // Otherwise the offset is set back to 0 so a recycled holder does not carry it over.
            if(this.expandingItems.isNotEmpty()){
                (parentViewHolder.itemView.replyRecycler.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    parentViewHolder.containerView.resources.getDimensionPixelOffset(R.dimen.margin_15dp)
            }else{
                (parentViewHolder.itemView.replyRecycler.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            }
            parentViewHolder.itemView.replyRecycler.requestLayout()

            parentViewHolder.itemView.commentTimeTv.text = DateTimeUtil.getRelationTime(this.updatedAt!!)
            parentViewHolder.itemView.titleTv.text = this.createdBy
            // Collapses the comment text to 3 lines
            parentViewHolder.itemView.commentTv.setText(this.content, 3)

            ViewUtil.loadImage(parentViewHolder.itemView.imvCommentAvatar, this.avatar, true, R.drawable.bg_avatar)
        }
    }

    // Tapping a comment row itself does nothing.
    override fun onExpandableClick(expandableViewHolder: PViewHolder, expandableType: Comment) {

    }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CViewHolder {
        // Inflated without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        val view =  LayoutInflater.from(child.context).inflate(R.layout.reply_comment_item_layout, child, false)
        return CViewHolder(view)
    }

    override fun onBindChildViewHolder(
        childViewHolder: CViewHolder,
        expandedType: ReplyComment,
        expandableType: Comment,
        position: Int
    ) {
        expandedType.run {
            val createdBy = this.createdBy ?: ""
            val text = "$createdBy ${this.content}"
            val spanText: SpannableStringBuilder = SpannableStringBuilder(text)
            val numberStyle = ForegroundColorSpan(ContextCompat.getColor(childViewHolder.containerView.context, R.color.colorPrimary)
            )
            // The author name comes first in text, so indexOf finds it at 0 and the span covers
            // exactly the name. For example, createdBy "Ann" and content "hi" give "Ann hi",
            // coloured from 0 to 3. A null author becomes "", which gives an empty span.
            spanText.setSpan(
                numberStyle,
                text.indexOf(
                    createdBy,
                    startIndex = 0,
                    ignoreCase = false
                ),
                text.indexOf(
                    createdBy,
                    startIndex = 0,
                    ignoreCase = false
                ) + createdBy.length,
                0
            )

            // BufferType.SPANNABLE keeps the colour span on the text the view holds.
            childViewHolder.itemView.repCommentTv.setText(spanText, TextView.BufferType.SPANNABLE)
            ViewUtil.loadImage(childViewHolder.itemView.imvRepCommentAvatar
                    , this.avatar
                    , true
                    ,R.drawable.bg_avatar)

            // The reply's updatedAt is shown as relative time, the same way as the parent
            // comment's time.
            childViewHolder.itemView.timeTv.text = DateTimeUtil.getRelationTime(this.updatedAt!!)
        }
    }

    // Tapping a reply row does nothing.
    override fun onExpandedClick(
        expandableViewHolder: PViewHolder,
        expandedViewHolder: CViewHolder,
        expandedType: ReplyComment,
        expandableType: Comment
    ) {

    }
}
