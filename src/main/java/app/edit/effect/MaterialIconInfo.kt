package app.edit.effect

/** The icon a material's reserve JSON configures (`{"icon": "…"}`); blank when none. */
data class MaterialIconInfo(val icon: String = "")
