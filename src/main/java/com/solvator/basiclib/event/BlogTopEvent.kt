package com.solvator.basiclib.event

/** A blog was pinned to or unpinned from its author's page. */
class BlogTopEvent(val blogId: Int, val isPersonalTop: Boolean)
