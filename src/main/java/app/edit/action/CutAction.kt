package app.edit.action

/**
 * 打开裁剪页的操作：content 是传给裁剪页的参数。It is a SourceAction, so the template editor's panel
 * reducer turns it into the page jump.
 */
interface CutAction : SourceAction
