/*
 * Turns the fragment's page requests into one of three comment queries, each asking for 15 items
 * per page, and sends results or failures back to the view. Deletes also go to the business layer,
 * and success or failure is reported through the view.
 */
package com.solvator.componentsocial.ui.fragment.SocialComment

import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl

class SocialCommentPresenter constructor(private val view: SocialCommentContract.View) : SocialCommentContract.Presenter{
    private var business: SocialMicroBlogBusiness? = null

    init {
        business = SocialMicroBlogBusinessImpl()
    }

    override fun loadData(currentIndex: Int, commentType: Int) {
        // Any type other than 256, 257 or 259 starts no request and calls nothing on the view.
        when (commentType) {
            256 -> {
                business?.getCommentFromMe(view.activityInstance, currentIndex, 15)
                    ?.subscribe(
                        {
                            view.notifyDataSetChange(it)
                        },
                        {
                            // On error the list and page number are left as they were; only the
                            // loading state is cleared.
                            view.finishRefreshing()
                        })
            }
            257 -> {
                business?.getCommentToMe(view.activityInstance, currentIndex, 15)
                    ?.subscribe(
                        {
                            view.notifyDataSetChange(it)
                        },
                        {
                            view.finishRefreshing()
                        })
            }
            259 -> {
                business?.getAtMeComment(view.activityInstance, currentIndex, 15)
                    ?.subscribe(
                        {
                            view.notifyDataSetChange(it)
                        },
                        {
                            view.finishRefreshing()
                        })
            }
            else -> {//没有
            }
        }
    }

    override fun onDeleteComment(viewModel: BlogCommentViewModel?) {
        // A null comment sends nothing.
        viewModel?.let {
            business?.deleteComment(view.activityInstance, viewModel.id)?.subscribe(
                {
                    // The delete result is a Boolean. A false result and a failed request both
                    // show the same delete_fail prompt.
                    if (it)
                        view.onDeleteCommentSuccess(viewModel)
                    else
                    view.showPromptWindowWithText(R.string.delete_fail, false, 2)
                }, { view.showPromptWindowWithText(R.string.delete_fail, false, 2) })
        }
    }

    override fun start() {
    }

    override fun onDestroy() {
    }
}
