package com.tencent.tavcut.composition.model.component

/** The entity runs a script (a special effect's logic). */
class Script

/** The entity draws through a custom render graph. */
class CustomGraph
