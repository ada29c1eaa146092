// Stand-in for Firebase Performance's proto messages (network request metric, session info i_2, application info f_2) that NetworkMetricHolder returns: types only, nothing is measured or sent.
package com.google.firebase.perf.v1

class NetworkRequestMetric

class f_2

class i_2
