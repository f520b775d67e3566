/*
 * Builds analytics reports for the effect panel. Each method maps one UI event to an element name
 * and a parameter map that always carries action_id 1000001. All of them hand it to
 * ElementReporter except reportEffectCategoryQuiet, which uses ViewReporter. flush only forwards
 * to ElementReporter.flush, and no report method here calls it.
 */
package app.report3

import android.view.View
import app.report7.ElementReporter
import app.normerel.report.ViewReporter

object EffectReporter {

    fun flush() {
        ElementReporter.flush()
    }


    fun reportEffectNone(view: View) {
        reportEffectWithId(
            view = view,
            element = "effect_none"
        )
    }

    fun reportEffectAdd(view: View, identifier: String) {
        reportEffectWithId(view, "effect_add_effect", identifier = identifier)
    }

    /**
     * Unlike reportEffectAdd, this sends both ids as parameters and sets no identifier.
     */
    fun reportEffectAddSure(view: View, categoryId: String, effectId: String) {
        ElementReporter.report(
            view, "effect_add_effect_sure", params = mapOf(
                "action_id" to "1000001",
                "innervation_effect_cate_id" to categoryId,
                "innervation_effect_id" to effectId
            )
        )
    }

    /**
     * num is sent as the raw index with no offset, so index 0 reports "0". The identifier joins
     * category and effect ids, so "c1" and "e2" give "c1e2".
     */
    fun reportEffectSelected(view: View, categoryId: String, effectId: String, indexP: Int) {
        val selectParams = mapOf(
            "innervation_effect_cate_id" to categoryId,
            "innervation_effect_id" to effectId,
            "num" to indexP.toString(),
            "action_id" to "1000001"
        )
        ElementReporter.report(
            view, "effect_id", params = selectParams, identifier = "${categoryId}${effectId}"
        )
    }

    fun reportEffectCategory(view: View, categoryId: String, indexC: Int) {
        val categoryParams = mapOf(
            "innervation_effect_cate_id" to categoryId,
            "num" to indexC.toString(),
            "action_id" to "1000001"
        )
        ElementReporter.report(
            view, "effect_cateid", params = categoryParams
        )
    }

    /**
     * Same element and parameters as reportEffectCategory, sent through ViewReporter instead of
     * ElementReporter.
     */
    fun reportEffectCategoryQuiet(view: View, categoryId: String, indexC: Int) {
        val categoryParams = mapOf(
            "innervation_effect_cate_id" to categoryId,
            "num" to indexC.toString(),
            "action_id" to "1000001"
        )
        ViewReporter.report(
            view, "effect_cateid", params = categoryParams
        )
    }

    private fun reportEffectWithId(view: View, element: String, identifier: String = "") {
        ElementReporter.report(
            view = view,
            element = element,
            identifier = identifier,
            params = mapOf("action_id" to "1000001")
        )
    }

}
