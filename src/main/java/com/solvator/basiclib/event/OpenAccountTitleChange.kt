package com.solvator.basiclib.event

/** Title of the open-account page changed. */
class OpenAccountTitleChange(val title: String?)
