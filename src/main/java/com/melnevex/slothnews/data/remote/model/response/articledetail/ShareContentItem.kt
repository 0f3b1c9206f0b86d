/*
 * Pairs an Int icon with a label; equality is plain reference identity.
 */
package com.melnevex.slothnews.data.remote.model.response.articledetail

class ShareContentItem(
    val icon: Int,
    val content: String
)
