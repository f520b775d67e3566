/*
 * RecyclerView adapter typed to TemplateCardViewHolder, declaring only an empty companion.
 */
package template.card.list

import androidx.recyclerview.widget.RecyclerView

class TemplateCardAdapter : RecyclerView.Adapter<TemplateCardViewHolder>() {
    companion object {
    }
}
