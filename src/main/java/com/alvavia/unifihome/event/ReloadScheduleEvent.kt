/*
 * Another field-less marker; two separate instances are never equal under default class equality.
 */
package com.alvavia.unifihome.event

class ReloadScheduleEvent
