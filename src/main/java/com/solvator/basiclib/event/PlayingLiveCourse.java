/*
 * Event carrying one CourseModel in a public field set by the constructor.
 */
package com.solvator.basiclib.event;

import com.solvator.basiclib.net.model.newmodel.response.CourseModel;

public class PlayingLiveCourse {
    public CourseModel courseModel;
    public PlayingLiveCourse(CourseModel courseModel){
        this.courseModel = courseModel ;
    }
}
