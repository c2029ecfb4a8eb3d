package com.eldator.notifications.helpers

import com.eldator.constants.Constants

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Throws ParseException when the text does not follow the pattern. */
fun convertStringToDate(date: String, pattern: String): Date =
    SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!

fun getFormattedDateTime(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** Turns a server date (patternYyyyMmDdHhMm) into the patternMmmDYyHhMm form kept in NotificationBean. */
fun String.localDateFormat(): String =
    getFormattedDateTime(convertStringToDate(this, Constants.patternYyyyMmDdHhMm), Constants.patternMmmDYyHhMm)
