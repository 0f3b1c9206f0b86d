/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.melnevex.slothnews.data.remote.model.response.category

class UpdateFavResponse
