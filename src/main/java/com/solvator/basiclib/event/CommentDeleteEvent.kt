package com.solvator.basiclib.event

/** A comment was deleted. */
class CommentDeleteEvent(val commentId: Int)
