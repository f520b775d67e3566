/*
 * Wraps an EditTextLayout, default or supplied, and limits its text to maxInputCount characters.
 * When emojiSingleChar is set, characters are counted with lengthWithEmoji. Attributes are read
 * first, then setupListeners attaches the layout's root and its listeners. afterTextChanged
 * updates the delete icon, cuts over-long text and refreshes the counter. Calling setText inside
 * the watcher runs it again, and on that second pass the text is within the limit.
 */
package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.tencent.libui.R
import app.res.StringRes
import text.emoji.lengthWithEmoji
import text.emoji.subSequenceWithEmoji
import com.tencent.libui.tagview.edittext.DefaultEditTextLayout
import com.tencent.libui.tagview.edittext.EditTextLayout
import com.tencent.libui.tagview.listener.OnTextInputListener
import video.report.api.ClickTracker

class MultiEditText @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private var allowClearAll = false
  private var showTextCountLimit = false
  private var emojiSingleChar = false
  private var textInputListener: OnTextInputListener? = null
  private var previousText: String? = null
  private var changedText: String? = null
  /**
   * Example with the default of 40: pasting 45 characters keeps the first 40, moves the cursor to
   * the end and calls onOutOfLimit.
   */
  private var maxInputCount = 40

  private var editTextLayout: EditTextLayout = DefaultEditTextLayout(context)

  /**
   * readAttributes must run before setupListeners, so the flags are set before the first count
   * text is shown.
   */
  init {
    readAttributes(attrs, context)
    setupListeners()
  }

  private fun readAttributes(attrs: AttributeSet?, context: Context) {
    attrs?.let {
      var typedArray: TypedArray? = null
      try {
        typedArray = context.obtainStyledAttributes(it, R.styleable.MultiEditText)
        allowClearAll =
          typedArray.getBoolean(R.styleable.MultiEditText_allowClearAll, false)
        showTextCountLimit =
          typedArray.getBoolean(R.styleable.MultiEditText_showTextCntLimit, false)
        emojiSingleChar =
          typedArray.getBoolean(R.styleable.MultiEditText_isEmojiSingleChar, false)
      } finally {
        // Recycled in finally, so the TypedArray is released even if a read throws.
        typedArray?.recycle()
      }
    }
  }

  private fun setupListeners() {
    // Clears the old root first, so replacing the layout through setEditTextLayout leaves only one
    // child.
    removeAllViews()
    addView(editTextLayout.rootView)

    editTextLayout.deleteIcon.setOnClickListener(object : View.OnClickListener {
      override fun onClick(it: View) {
        // Setting empty text runs the watcher, which hides the icon and resets the counter.
        editTextLayout.editText.setText("")
        ClickTracker.get().track(it)
      }
    })

    editTextLayout.editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        charSequence: CharSequence?, start: Int, count: Int, after: Int
      ) {
        previousText = charSequence.toString()
      }

      override fun onTextChanged(
        charSequence: CharSequence?, start: Int, before: Int, count: Int
      ) {
        if (charSequence == null) return

        if (charSequence.length > start + count) {
          changedText = charSequence.subSequence(start, start + count).toString()
        }
      }

      @SuppressLint("SetTextI18n")
      override fun afterTextChanged(editable: Editable?) {
        var currentText = editable?.toString() ?: ""
        // The listener first gets the untrimmed text. When trimming happens, setText below runs
        // the watcher again and the listener gets the trimmed text as well.
        textInputListener?.onTextChanged(currentText)
        if (currentText.isNotEmpty() && allowClearAll) {
          editTextLayout.deleteIcon.visibility = View.VISIBLE
        } else {
          editTextLayout.deleteIcon.visibility = View.GONE
        }

        val count = countChars(currentText)
        if (count > maxInputCount) {
          if (emojiSingleChar) {
            currentText = currentText.subSequenceWithEmoji(maxInputCount)
          } else {
            currentText = currentText.substring(0, maxInputCount)
          }
          editTextLayout.editText.setText(currentText)
          editTextLayout.editText.setSelection(currentText.length)
          textInputListener?.onOutOfLimit()
        }

        // The counter is based on the text after any trimming, so it never shows more than the
        // limit.
        if (showTextCountLimit) {
          editTextLayout.countText.visibility = View.VISIBLE
          setCountText(countChars(currentText))
        } else {
          editTextLayout.countText.visibility = View.GONE
        }
      }
    })
    // Shows 0 against the limit before any text has been entered.
    setCountText(0)
  }

  private fun countChars(s: String): Int {
    if (emojiSingleChar) {
      return s.lengthWithEmoji()
    } else {
      return s.length
    }
  }

  fun setContent(content: String) {
    val count = countChars(content)
    // The text is cut in the same way as in afterTextChanged before setText, and the watcher still
    // runs on the result.
    val formattedContent = if (count > maxInputCount) {
      if (emojiSingleChar) {
        content.subSequenceWithEmoji(maxInputCount)
      } else {
        content.substring(0, maxInputCount)
      }
    } else {
      content
    }
    editTextLayout.editText.setText(formattedContent)
    editTextLayout.editText.setSelection(formattedContent.length)
  }

  fun setInputMaxCount(maxCount: Int) {
    // Only the counter is refreshed here. Text already longer than the new limit is cut on the
    // next change.
    this.maxInputCount = maxCount
    setCountText(countChars(text))
  }

  fun setDeleteIcon(resId: Int) {
    editTextLayout.deleteIcon.setImageResource(resId)
  }

  fun setEditTextLayout(layout: EditTextLayout) {
    // The new layout gets its own listeners, but the current text is not copied into it.
    editTextLayout = layout
    setupListeners()
  }

  fun setOnTextInputListener(listener: OnTextInputListener) {
    textInputListener = listener
  }

  /**
   * Formats the given count and maxInputCount into text_cnt_limit_format, in that order.
   */
  private fun setCountText(limit: Int) {
    editTextLayout.countText.text = String.format(
      resources.getString(StringRes.text_cnt_limit_format), limit, maxInputCount
    )
  }

  fun hideDeleteIcon(){
    // The next text change sets the visibility again from allowClearAll and the text.
    editTextLayout.deleteIcon.visibility = View.GONE
  }

  fun showDeleteIcon(){
    editTextLayout.deleteIcon.visibility = View.VISIBLE
  }

  /**
   * Reads from the current editTextLayout, so it follows any layout set later.
   */
  val editText: EditText get() = editTextLayout.editText

  val text: String get() = editTextLayout.editText.text.toString()
}
