package com.solvator.basiclib.event

/** A user was chosen to be @-mentioned in a comment. */
class CommentAtInputEvent(val userName: String?)
