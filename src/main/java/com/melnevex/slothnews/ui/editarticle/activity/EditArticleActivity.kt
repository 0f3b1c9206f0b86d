/*
 * Lets the user edit an article's HTML as styled text and send it back as the activity result.
 * onCreate parses the incoming HTML into the EditText with placeholder boxes for images. The bold
 * and italic buttons toggle style spans over the selection. The image button offers camera or
 * gallery, and the chosen Uri goes to the view model. When the view model reports
 * UPLOAD_IMAGE_SUCCESS, its URL becomes an image span. Done turns the spans back into HTML.
 */
package com.melnevex.slothnews.ui.editarticle.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.databinding.ActivityEditArticleBinding
import com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel
import com.melnevex.slothnews.ui.mvbase.BaseActivity
import com.melnevex.slothnews.ui.postnews.PostNewsAction
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.FileUtil
import org.koin.android.ext.android.inject
import java.io.File
import java.io.IOException

/**
 * Edits the article content as rich text. The HTML comes in and goes back in the "html_content"
 * extra; a picked image is uploaded and inserted at the cursor as an img tag.
 */
class EditArticleActivity : BaseActivity<ActivityEditArticleBinding, EditArticleViewModel>() {

    private val viewModel: EditArticleViewModel by inject()
    override val layoutId: Int = R.layout.activity_edit_article
    override val bindingVariable: Int = 3
    override val activityViewModel: EditArticleViewModel = viewModel
    /**
     * Where the camera writes its photo. It is saved in the instance state because the activity
     * may be recreated while the camera is open.
     */
    private var photoUri: Uri? = null

    // Images show as a placeholder box in the editor; their src is kept for the HTML.
    private val imageGetter = Html.ImageGetter { placeholderImage() }

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoUri = savedInstanceState?.getParcelable<Uri>("photo_uri")
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_2)
        supportActionBar?.title = getString(R.string.edit_article_title)

        // PostNews sends every backtick as the REPLACE_KEY token, so the token is turned back here.
        intent.getStringExtra("html_content")?.let { html ->
            viewDataBinding?.edtContent?.setText(
                HtmlCompat.fromHtml(html.replace(CommonConstant.REPLACE_KEY, "`"), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
            )
        }

        viewDataBinding?.imvBold?.let { ButtonUtil.handleClickListener(it) { toggleStyle(Typeface.BOLD) } }
        viewDataBinding?.imvItalic?.let { ButtonUtil.handleClickListener(it) { toggleStyle(Typeface.ITALIC) } }
        viewDataBinding?.imvInsertImage?.let { ButtonUtil.handleClickListener(it) { selectImage() } }

        // Only UPLOAD_IMAGE_SUCCESS is handled, and only while at least STARTED. The image goes
        // where the cursor is when the result arrives, not where it was when the image was picked.
        viewModel.action.observe(this, Observer { action ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && action == PostNewsAction.UPLOAD_IMAGE_SUCCESS) {
                insertImage(viewModel.imageUrl ?: "")
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photo_uri", photoUri)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.edit_article_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Leaving without done returns no result, so the article stays as it was.
                finish()
                return true
            }
            R.id.menuDone -> {
                val html = viewDataBinding?.edtContent?.text?.let {
                    // Each ImageSpan comes out as an img tag whose src is the URL the span was
                    // made with.
                    HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                } ?: ""
                setResult(Activity.RESULT_OK, Intent().putExtra("html_content", html))
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera result is read from photoUri, which onCreate restores if the activity was
        // recreated meanwhile.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // camera: the photo is in the file given as EXTRA_OUTPUT
                1011 -> photoUri?.let { viewModel.setImage(it) }
                // gallery
                1012 -> data?.data?.let { viewModel.setImage(it) }
            }
        }
    }

    private fun placeholderImage(): Drawable? {
        // The box is half the screen width wide and a quarter of it high: on a 1080 px wide screen
        // it is 540 by 270 px.
        val width = resources.displayMetrics.widthPixels / 2
        return ContextCompat.getDrawable(this, R.drawable.bg_article_place_holder_small)?.apply {
            setBounds(0, 0, width, width / 2)
        }
    }

    private fun toggleStyle(style: Int) {
        val editText = viewDataBinding?.edtContent ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        // Needs a non-empty selection; a bare cursor or no selection at all does nothing.
        if (start < 0 || start >= end) return
        val text = editText.text
        // Spans of the other style are left alone, so bold and italic toggle independently.
        val spans = text.getSpans(start, end, StyleSpan::class.java).filter { it.style == style }
        if (spans.isEmpty()) {
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from taking the style.
            text.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Any overlapping span of this style is removed whole. With a bold span over 0..10 and
            // a selection of 4..6, the whole 0..10 loses bold.
            spans.forEach { text.removeSpan(it) }
        }
    }

    private fun insertImage(imageUrl: String) {
        val editText = viewDataBinding?.edtContent ?: return
        val drawable = placeholderImage() ?: return
        val image = SpannableStringBuilder("\uFFFC")
        image.setSpan(ImageSpan(drawable, imageUrl), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With no cursor the image goes at the end. A selected range is kept, and the image goes
        // before it.
        val position = if (editText.selectionStart >= 0) editText.selectionStart else editText.text.length
        editText.text.insert(position, image)
    }

    private fun selectImage() {
        val items = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.get_gallery), getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.add_photo))
        // The choice is matched by its label, so Cancel matches neither branch and just closes the
        // dialog.
        builder.setItems(items) { _, item ->
            if (items[item] == getString(R.string.take_photo)) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    // If the file can't be made, the click ends without opening the camera.
                    val photoFile: File = try {
                        FileUtil.createImageFile(this) ?: return@setItems
                    } catch (ex: IOException) {
                        return@setItems
                    }
                    // The authority has to match a FileProvider declared for this app, or
                    // getUriForFile throws.
                    val uri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
                    photoUri = uri
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    startActivityForResult(takePictureIntent, 1011)
                }
            } else if (items[item] == getString(R.string.get_gallery)) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 1012)
            }
        }
        builder.show()
    }
}
