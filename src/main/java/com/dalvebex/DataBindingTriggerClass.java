package com.dalvebex;

/**
 * A dummy class to trigger compilation of the Data Binding code.
 */
public class DataBindingTriggerClass {
}
