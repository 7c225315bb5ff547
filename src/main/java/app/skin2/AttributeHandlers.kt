/*
 * Maps a skinnable XML attribute name to the skin item that re-applies it. It also copies the
 * attribute's resource id and names into that item.
 */
package app.skin2

/** The skin item that re-applies the attribute [entryName], or null when it is not skinnable. */
fun createAttributeHandler(
    typeValue: Int,
    entryName: String?,
    typeName: String?,
    attrName: String?
): SkinItem? {
    // Any name not listed gives null. src and srcCompat share one item type, as do left/start and
    // right/end.
    val posItem = when (entryName) {
        "background" -> BackgroundDrawableAttr()

        "textColor" -> TextViewColorAttr()

        "textColorHint" -> EditTextHintColorAttr()

        "listSelector" -> AbsListViewSelectorAttr()

        "divider" -> ListViewDividerAttr()

        "src" -> ImageViewSrcAttr()

        "srcCompat" -> ImageViewSrcAttr()

        "drawableTop" -> TextViewCompoundDrawableAttr().apply { drawablePosition = 2 }

        "drawableEnd",
        "drawableRight" -> {
            // The compound drawable slot is stored as drawablePosition: left/start is 1, top is 2,
            // right/end is 3 and bottom is 4.
            TextViewCompoundDrawableAttr().apply { drawablePosition = 3 }
        }

        "drawableLeft",
        "drawableStart" -> {
            TextViewCompoundDrawableAttr().apply { drawablePosition = 1 }
        }

        "drawableBottom" -> {
            TextViewCompoundDrawableAttr().apply { drawablePosition = 4 }
        }

        "progressDrawable" -> {
            ProgressBarDrawableAttr()
        }

        "button" -> RadioButtonDrawableAttr()

        else -> {
            null
        }
    }
    // The field names are crossed: attrName receives entryName, and attrValueTypeName receives the
    // attrName parameter. BackgroundDrawableAttr compares that value with "color", "drawable" or
    // "mipmap".
    posItem?.run {
        this.attrName = entryName
        this.attrValueRefId = typeValue
        this.attrValueRefName = typeName
        this.attrValueTypeName = attrName
    }
    return posItem
}
