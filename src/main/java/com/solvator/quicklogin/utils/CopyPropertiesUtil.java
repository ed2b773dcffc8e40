/*
 * Copies values between two objects by reflection. Each method declared on the source whose name
 * contains "get" is paired, via findMethodByName, with a target method named "set" plus the same
 * suffix. copyProperties is copyPropertiesExclude with no exclusions, and copyPropertiesInclude
 * copies only listed names. Null values and empty collections are never written, so the target
 * keeps its old value for them. Inherited methods are not seen.
 */
package com.solvator.quicklogin.utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 利用反射实现对象之间属性复制
 */
public class CopyPropertiesUtil {

    /**
     * 将源对象赋值到目标对象中
     * @param source 源对象
     * @param target 目标对象
     * @throws Exception
     */
    public static void copyProperties(Object source, Object target) throws Exception{
        copyPropertiesExclude(source, target, null);
    }

    /**
     * 带排除功能的赋值
     * @param source 源对象
     * @param target 目标对象
     * @param excludePros 排除的属性名
     * @throws Exception
     */
    public static void copyPropertiesExclude(Object source, Object target, String[] excludePros) throws Exception{

        List<String> excludelist = null;
        // A null or empty array leaves excludelist null, which turns off the exclusion test.
        if (excludePros != null && excludePros.length > 0) {
            excludelist = Arrays.asList(excludePros);
        }

        Method[] sourceM = source.getClass().getDeclaredMethods();// 获取类中声明的所有方法
        Method[] targetM = target.getClass().getDeclaredMethods();
        Object value = null;// get方法返回值
        Method M = null;
        String methodname = "";

        for(int i=0;i<sourceM.length;i++){
            Method m = sourceM[i];
            // Names are matched with contains, not startsWith. The excluded key is the text after
            // the first three characters, fully lowercased, so getUserName is excluded by
            // "username". Any name containing getId is always skipped.
            methodname = m.getName();
            // 跳过 排除属性、id 和 非get方法
            if(!methodname.contains("get") || methodname.contains("getId")
                    || (excludelist != null && excludelist.contains(methodname.substring(3).toLowerCase()))){
                continue;
            }
            // The setter reuses the getter's suffix as is, so getToken pairs with setToken; with
            // no match the property is skipped.
            M = findMethodByName(targetM,"set" + methodname.substring(3));

            if(M != null){
                // The getter is called with no arguments and the setter with one; any reflection
                // failure propagates as the declared Exception.
                value =  m.invoke(source);// 调用getXxx方法
                if(value!=null){
                    if( value instanceof Collection ){
                        if(((Collection)value).size() > 0){
                            M.invoke(target, value);
                        }
                    }else{
                        M.invoke(target, value);
                    }
                }
            }
        }
    }


    /**
     * 只复制指定属性的赋值
     * @param source 源对象
     * @param target 目标对象
     * @param includePros 需要复制的属性名
     * @throws Exception
     */
    public static void copyPropertiesInclude(Object source, Object target, String[] includePros) throws Exception{
        // A null or empty include list copies nothing.
        if(includePros == null || includePros.length <= 0){
        }else{
            List<String> includelist = Arrays.asList(includePros);
            Method[] sourceM = source.getClass().getDeclaredMethods();// 获取类中声明的所有方法
            Method[] targetM = target.getClass().getDeclaredMethods();
            Object value = null;// get方法返回值
            Method M = null;
            String methodname = "";

            for(int i=0;i<sourceM.length;i++){
                Method m = sourceM[i];
                methodname = m.getName();

                if( !methodname.contains("get") ){// 非get方法跳过
                    continue;
                }else{
                    // 判断需要复制的属性名
                    String name = methodname.substring(3);
                    // Only the first letter is lowercased, so getUserName matches "userName",
                    // unlike the full lowercasing used for exclusions.
                    name = name.substring(0,1).toLowerCase() + name.substring(1);
                    if(!includelist.contains(name)){
                        continue;
                    }

                }
                M = findMethodByName(targetM,"set" + methodname.substring(3));

                if(M != null){
                    value =  m.invoke(source);// 调用getXxx方法
                    if(value!=null){
                        if( value instanceof Collection ){
                            if(((Collection)value).size() > 0){
                                M.invoke(target, value);
                            }
                        }else{
                            M.invoke(target, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans in array order and returns the first method with this exact name, or null; overloads
     * are not told apart.
     */
    public static Method findMethodByName(Method[] methods, String methodName){
        Method m = null;
        for (int i = 0; i < methods.length; i++) {
            m = methods[i];
            if ( m.getName().equals(methodName)) {
                return m;
            }
        }
        return null;

    }
}
