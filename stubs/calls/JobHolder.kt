// Stand-in for the HTTP client's call that holds a job.
package calls

import kotlinx.coroutines.Job

class JobHolder(val job: Job)
