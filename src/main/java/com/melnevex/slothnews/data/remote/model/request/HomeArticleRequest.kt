/*
 * Declares a request class with no properties, so it holds no fields.
 */
package com.melnevex.slothnews.data.remote.model.request

class HomeArticleRequest {
}
