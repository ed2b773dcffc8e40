/*
 * Class with no members, so only its type carries meaning to a receiver.
 */
package com.solvator.basiclib.event

class UserChangingEvent
