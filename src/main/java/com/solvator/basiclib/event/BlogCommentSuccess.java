/*
 * Event carrying a blog id and a plus flag as public fields, both assigned in the constructor.
 */
package com.solvator.basiclib.event;

public class BlogCommentSuccess {
    public BlogCommentSuccess(long blogId,boolean plus){
        this.blogId = blogId ;
        this.plus = plus ;
    }
    public long blogId ;
    public boolean plus ;
}
