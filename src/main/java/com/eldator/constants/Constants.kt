package com.eldator.constants

object Constants {
    /** The server's `created` and `CreatedDate` values. */
    const val patternYyyyMmDdHhMm = "yyyy-MM-dd HH:mm"
    /** The date header's text. */
    const val patternDdMmmYyyy = "dd MMM yyyy"
    /** NotificationBean.createdDTTM. */
    const val patternMmmDYyHhMm = "MMM d, yy HH:mm"

    const val VIEW_TYPE_NOTIFICATION = 1
    const val VIEW_TYPE_DATE_HEADER = 2

    /** Configuration property type of the school's URL key, stored per user as "<userId>_" + this. */
    const val SCHOOL_URL_KEY_INFO = "SCHOOL_URL_KEY_INFO"

    const val DOC_REPO_URL = "https://lms.school-portal.example/document-repository/"
    const val CLASS_TEST_URL = "https://lms.school-portal.example/class-test/"
    const val PSCHOOL_URL = "https://lms.school-portal.example/pschool/"
    const val SCIENCE_APP_URL = "https://lms.school-portal.example/science/"
}
