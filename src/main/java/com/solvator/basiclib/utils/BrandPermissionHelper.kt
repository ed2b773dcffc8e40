package com.solvator.basiclib.utils

class BrandPermissionHelper
